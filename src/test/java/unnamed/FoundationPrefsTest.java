/*
 * Robolectric tests for stored settings read back without prior writes: the alarm sound slots and
 * the general Preferences getters. raw() builds the android.resource URI of a bundled raw sound
 * from its numeric id, the form the sound getters are compared against. The slot texts "no_sound"
 * and "default" map to null and to the slot's bundled sound. Stored text that names no known
 * value, including an empty string, reads back as the default.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.ralviza.jadwalsholat.R;
import com.ralviza.jadwalsholat.model.AsrCalculationEnum;
import com.ralviza.jadwalsholat.model.CalculationMethodEnum;
import com.ralviza.jadwalsholat.model.RingMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FoundationPrefsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private Uri raw(int id) {
        // The URI carries the numeric resource id, not the resource name, so both sides of each
        // comparison must use that form.
        return Uri.parse("android.resource://" + context.getPackageName() + "/" + id);
    }

    @Test
    public void soundSlotsResolveDefaultAndNoSound() {
        // Unset slots read as "default": the bundled sound of the slot.
        assertEquals(raw(R.raw.adzan), AlarmRingtonePrefs.getSubuhSound());
        assertEquals(raw(R.raw.sirine), AlarmRingtonePrefs.getTerbitSound());
        assertEquals(raw(R.raw.takbeer), AlarmRingtonePrefs.getIsyakBeforeSound());
        // imsyakiyah's before alarm is a siren slot: its button says "sirine"
        assertEquals(raw(R.raw.sirine), AlarmRingtonePrefs.getImsyakiyahBeforeSound());

        AlarmRingtonePrefs.setSubuhSound("no_sound");
        AlarmRingtonePrefs.setImsyakiyahBeforeSound("no_sound");
        // Both "no_sound" slots read back as null rather than as a URI.
        assertNull(AlarmRingtonePrefs.getSubuhSound());
        assertNull(AlarmRingtonePrefs.getImsyakiyahBeforeSound());

        AlarmRingtonePrefs.setSubuhSound("default");
        assertEquals(raw(R.raw.adzan), AlarmRingtonePrefs.getSubuhSound());
    }

    @Test
    public void preferencesHaveDefaultsWhenNothingIsStored() {
        assertTrue(Preferences.isAutoLocation(context));
        // With nothing stored, the coordinates read as 0.0.
        assertEquals(0.0, Preferences.getAutoLatitude(context), 0);
        assertEquals(0.0, Preferences.getManualLongitude(context), 0);
        assertEquals(context.getString(R.string.unknownlocation), Preferences.getLocationName(context));
        assertEquals(CalculationMethodEnum.AUTO, Preferences.getCalculationMethod(context));
        assertEquals(AsrCalculationEnum.STANDARD, Preferences.getAsrCalculation(context));
        assertEquals(RingMode.RINGTONE, Preferences.getRingMode(context));
        assertEquals(0, Preferences.getHijriCorrection(context));
    }

    @Test
    public void clearedNameAndUnknownValuesFallBackToDefaults() {
        Preferences.setLocationName(context, "Bandung");
        // Writing null after a name clears it, so the unknown-location string comes back instead
        // of "Bandung".
        Preferences.setLocationName(context, null);
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("calculation_method", "NONE").putString("ring_mode", "").apply();

        assertEquals(context.getString(R.string.unknownlocation), Preferences.getLocationName(context));
        assertEquals(CalculationMethodEnum.AUTO, Preferences.getCalculationMethod(context));
        assertEquals(RingMode.RINGTONE, Preferences.getRingMode(context));
    }
}
