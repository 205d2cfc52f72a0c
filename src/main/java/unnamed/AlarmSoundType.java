/*
 * The declaration order fixes each constant's ordinal, which AlarmScheduler and AlarmAdzanService
 * add to their request-code bases, so reordering the constants changes those codes.
 */
package unnamed;

/**
 * The fourteen reminder slots. The constant name travels as the "alarmtype" extra and is read back
 * with valueOf, so the names stay lower case.
 */
public enum AlarmSoundType {
    imsyakiyah,
    subuh,
    terbit,
    dzuhur,
    ashar,
    magrib,
    isyak,
    imsyakiyah_before,
    subuh_before,
    terbit_before,
    dzuhur_before,
    ashar_before,
    magrib_before,
    isyak_before
}
