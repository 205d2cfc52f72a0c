/*
 * Slots a Jadwal entry can stand for, matching the seven times JadwalHarian stores.
 */
package com.ralviza.jadwalsholat.model;

public enum JadwalType {
    imsyakiyah,
    subuh,
    dzuhur,
    ashar,
    magrib,
    isyak,
    terbit;
}
