/*
 * A DialogFragment that reports the chosen mode and round count through a Listener, which must be
 * set before the dialog is shown. setState seeds the checked button and the count field. BUTTONS
 * lists the buttons in TasbihEnum order, so an ordinal and a button index convert both ways.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ralviza.jadwalsholat.R;
import com.ralviza.jadwalsholat.model.TasbihEnum;

/**
 * Chooses the tasbih mode (AUTO runs through the three phrases, the others keep one) and the
 * count of one round. An empty or zero count means the default of 33.
 */
public class ModeDialog extends DialogFragment {

    public interface Listener {
        void onSelect(TasbihEnum tasbihEnum, int target);

        void onCancel();
    }

    /**
     * The order must match TasbihEnum's declaration order: ordinal picks the button to check, and
     * the checked button's index picks values()[index].
     */
    private static final int[] BUTTONS = {R.id.rb_auto, R.id.rb_subhanalloh, R.id.rb_alhamdulillah, R.id.rb_allohuakbar, R.id.rb_other};

    /**
     * Defaults used when setState is never called.
     */
    private TasbihEnum mode = TasbihEnum.AUTO;
    private int target = 33;
    private Listener listener;

    public void setState(TasbihEnum mode, int target) {
        this.mode = mode;
        this.target = target;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated without a parent because the AlertDialog supplies the frame around the view.
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_mode, null);
        RadioGroup group = view.findViewById(R.id.rg_mode);
        EditText targetText = view.findViewById(R.id.edt_target);
        group.check(BUTTONS[mode.ordinal()]);
        targetText.setText(String.valueOf(target));
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.tasbih_mode)
                .setView(view)
                .setPositiveButton(R.string.dialog_ok, (dialog, which) -> {
                    // Linear search for the checked button id; finding it at index 2 selects
                    // values()[2].
                    int checked = 0;
                    while (BUTTONS[checked] != group.getCheckedRadioButtonId()) checked++;
                    String count = targetText.getText().toString();
                    // Example: "" and "0" both end up as 33, and "100" stays 100.
                    int value = count.isEmpty() ? 0 : Integer.parseInt(count);
                    if (listener != null) listener.onSelect(TasbihEnum.values()[checked], value > 0 ? value : 33);
                })
                .setNegativeButton(R.string.tasbih_cancel, (dialog, which) -> {
                    // Only this button reports a cancel; closing the dialog with back or an
                    // outside tap calls neither listener method.
                    if (listener != null) listener.onCancel();
                })
                .create();
    }
}
