/*
 * Maps an upper-cased ISO country code to a method by checking six country lists in a fixed order,
 * then two single-country cases, and otherwise falls back to MWL. No code appears in two lists, so
 * the order of the checks does not change any answer.
 */
package unnamed;

import com.ralviza.jadwalsholat.model.CalculationMethodEnum;

import java.util.Arrays;
import java.util.List;

/**
 * The calculation method that a country's own authorities publish their times with.
 */
public class CalculationMethodResolver {
    private static final List<String> IMS = Arrays.asList("ID", "MY", "BN", "SG");
    private static final List<String> ISNA = Arrays.asList("US", "CA");
    private static final List<String> EGYPT = Arrays.asList("EG", "SY", "LB", "JO", "PS", "IQ", "SD", "LY", "DZ", "MA", "TN");
    private static final List<String> MAKKAH = Arrays.asList("SA", "YE");
    private static final List<String> KARACHI = Arrays.asList("PK", "IN", "BD", "AF");
    private static final List<String> QATAR = Arrays.asList("QA", "BH", "OM", "AE");

    /**
     * An ISO country code such as "ID"; a country with no method of its own gets MWL.
     */
    public static CalculationMethodEnum resolve(String countryCode) {
        // Upper-casing lets "id" match "ID"; a null code throws NullPointerException here, and an
        // unknown code gets MWL.
        String code = countryCode.toUpperCase();
        if (IMS.contains(code)) return CalculationMethodEnum.IMS;
        if (ISNA.contains(code)) return CalculationMethodEnum.ISNA;
        if (EGYPT.contains(code)) return CalculationMethodEnum.EGYPT;
        if (MAKKAH.contains(code)) return CalculationMethodEnum.MAKKAH;
        if (KARACHI.contains(code)) return CalculationMethodEnum.KARACHI;
        if (QATAR.contains(code)) return CalculationMethodEnum.QATAR;
        if (code.equals("FR")) return CalculationMethodEnum.UOIF;
        if (code.equals("IR")) return CalculationMethodEnum.TEHRAN;
        return CalculationMethodEnum.MWL;
    }
}
