/*
 * Holds static final int arrays of attribute ids, plus int constants that each name one position
 * inside one of those arrays, so a caller can write
 * ATTRS_16842964_TO_2130904183[ATTRS_16842964_TO_2130904183_INDEX_13] instead of a bare number.
 * Each index constant's value equals the number after INDEX_ in its name. Each refers to an array
 * declared later in this class, at a position below that array's length. Where two arrays share
 * both end ids, an OF_n suffix gives the length that tells them apart, and a one-entry array is
 * named by its only id. The same id often sits at different positions in different arrays, so an
 * index constant is meaningful only with the array named in it.
 */
package unnamed;

/**
 * Styleable attribute id sets and the positions of single attributes within them.
 * Each array is named after its first and last attribute id; each index constant
 * is named after the array it points into and the position it holds.
 */
public abstract class ResourceIds {
  /**
   * Position 4 of the seven-entry ATTRS_2130903216_TO_2130903999, whose valid positions run from 0
   * to 6. Reading that array here gives 2130903966, the first entry after the run 2130903237 to
   * 2130903239 at positions 1 to 3.
   */
  public static final int ATTRS_2130903216_TO_2130903999_INDEX_4 = 4;
  
  /**
   * Selects 2130903593 from ATTRS_16842964_TO_2130904183. Counting from 0, positions 0 to 5 hold
   * the six smaller ids and position 6 holds 2130903120. Position 13 is the last of the run
   * 2130903589, 2130903591, 2130903592, 2130903593 that starts at position 10.
   */
  public static final int ATTRS_16842964_TO_2130904183_INDEX_13 = 13;
  
  /**
   * Position 8 of the 11-entry ATTRS_16843015_TO_2130904231 holds 2130903459. The constants for
   * positions 9 and 10 reach 2130903466 and the final id 2130904231.
   */
  public static final int ATTRS_16843015_TO_2130904231_INDEX_8 = 8;
  
  /**
   * Also index 13, but into ATTRS_16842931_TO_2130904192, where it gives 2130903621 rather than
   * the 2130903593 that 13 gives in ATTRS_16842964_TO_2130904183. The int value by itself does not
   * tell which array it belongs to.
   */
  public static final int ATTRS_16842931_TO_2130904192_INDEX_13 = 13;
  
  /**
   * Gives 16843087 from ATTRS_16842804_TO_2130904238. The same id is at position 1 of
   * ATTRS_16842804_TO_2130904166 and position 5 of ATTRS_16842804_TO_2130904137, so each array
   * needs its own constant for it.
   */
  public static final int ATTRS_16842804_TO_2130904238_INDEX_3 = 3;
  
  /**
   * Picks the first entry of ATTRS_16842901_TO_2130904136, 16842901. That id is also at position 1
   * of ATTRS_16842804_TO_2130904137.
   */
  public static final int ATTRS_16842901_TO_2130904136_INDEX_0 = 0;
  
  /**
   * Position 36 of the 74-entry ATTRS_16842766_TO_2130904048 gives 2130903462. Seven smaller ids
   * come before 2130903163, then runs of neighbouring ids follow, so position 34 is 2130903460 and
   * position 36 is two ids further along.
   */
  public static final int ATTRS_16842766_TO_2130904048_INDEX_36 = 36;
  
  /**
   * ATTRS_16843071_TO_2130903357 has 13 entries. Position 3 holds 2130903200, the second id after
   * the two small ids 16843071 and 16843072 at positions 0 and 1.
   */
  public static final int ATTRS_16843071_TO_2130903357_INDEX_3 = 3;
  
  /**
   * Gives 2130903998, the next-to-last of the seven ids in ATTRS_2130903216_TO_2130903999.
   */
  public static final int ATTRS_2130903216_TO_2130903999_INDEX_5 = 5;
  
  /**
   * ATTRS_2130903636_TO_2130903731 has two entries, so only positions 0 and 1 are in range; this
   * one reads 2130903636.
   */
  public static final int ATTRS_2130903636_TO_2130903731_INDEX_0 = 0;
  
  /**
   * Position 14 of ATTRS_16842964_TO_2130904183 is 2130903595. The array skips 2130903594 (which
   * sits at position 35 of ATTRS_16842804_TO_2130904137), so a gap in the ids leaves no gap in the
   * positions.
   */
  public static final int ATTRS_16842964_TO_2130904183_INDEX_14 = 14;
  
  /**
   * Gives 2130903466, the entry just before the last one of ATTRS_16843015_TO_2130904231.
   */
  public static final int ATTRS_16843015_TO_2130904231_INDEX_9 = 9;
  
  /**
   * Reads 2130903622 in ATTRS_16842931_TO_2130904192, the id right after the one picked by index
   * 13 there.
   */
  public static final int ATTRS_16842931_TO_2130904192_INDEX_14 = 14;
  
  /**
   * Gives 16843088 from ATTRS_16842804_TO_2130904238, the id right after 16843087 at position 3.
   */
  public static final int ATTRS_16842804_TO_2130904238_INDEX_4 = 4;
  
  /**
   * Reads 16842902, the second of the six small ids that open ATTRS_16842901_TO_2130904136.
   */
  public static final int ATTRS_16842901_TO_2130904136_INDEX_1 = 1;
  
  /**
   * Gives 2130903463 in ATTRS_16842766_TO_2130904048, one step further into the run that begins
   * with 2130903460 at position 34.
   */
  public static final int ATTRS_16842766_TO_2130904048_INDEX_37 = 37;
  
  public static final int ATTRS_2130903216_TO_2130903999_INDEX_6 = 6;
  
  /**
   * The last valid position of the two-entry ATTRS_2130903636_TO_2130903731, giving 2130903731.
   * Position 2 would be past the end, and Java would throw ArrayIndexOutOfBoundsException.
   */
  public static final int ATTRS_2130903636_TO_2130903731_INDEX_1 = 1;
  
  /**
   * Gives 2130903596 in ATTRS_16842964_TO_2130904183. The ids 2130903595 and 2130903596 are also
   * at positions 18 and 19 of ATTRS_16842754_TO_2130904191.
   */
  public static final int ATTRS_16842964_TO_2130904183_INDEX_15 = 15;
  
  /**
   * Position 10 is the last one in the 11-entry ATTRS_16843015_TO_2130904231, and it gives
   * 2130904231, the end id in the array's name.
   */
  public static final int ATTRS_16843015_TO_2130904231_INDEX_10 = 10;
  
  public static final int ATTRS_16842931_TO_2130904192_INDEX_15 = 15;
  
  /**
   * Gives 2130903091, the first entry of ATTRS_16842804_TO_2130904238 above the seven small ids at
   * positions 0 to 6.
   */
  public static final int ATTRS_16842804_TO_2130904238_INDEX_7 = 7;
  
  public static final int ATTRS_16842901_TO_2130904136_INDEX_2 = 2;
  
  /**
   * Reads 2130903464 in ATTRS_16842766_TO_2130904048.
   */
  public static final int ATTRS_16842766_TO_2130904048_INDEX_38 = 38;
  
  /**
   * ATTRS_2130903207 holds one id, so 0 is its only valid position and reads 2130903207.
   */
  public static final int ATTRS_2130903207_INDEX_0 = 0;
  
  /**
   * Gives 2130903949 in ATTRS_16842964_TO_2130904183. The same id is at position 7 of
   * ATTRS_16843237_TO_2130904034 and at position 36 of ATTRS_16842804_TO_2130904137.
   */
  public static final int ATTRS_16842964_TO_2130904183_INDEX_16 = 16;
  
  public static final int ATTRS_16842931_TO_2130904192_INDEX_16 = 16;
  
  /**
   * Gives 2130903092 in ATTRS_16842804_TO_2130904238, the id after the one at position 7.
   */
  public static final int ATTRS_16842804_TO_2130904238_INDEX_8 = 8;
  
  public static final int ATTRS_16842901_TO_2130904136_INDEX_3 = 3;
  
  /**
   * Gives 2130903465 in ATTRS_16842766_TO_2130904048, the end of the run that starts with
   * 2130903460 at position 34.
   */
  public static final int ATTRS_16842766_TO_2130904048_INDEX_39 = 39;
  
  /**
   * Position 19 of ATTRS_16842964_TO_2130904183 is 2130904033. Positions 17 and 18 hold 2130903968
   * and 2130903976, the pair that also makes up ATTRS_2130903968_TO_2130903976.
   */
  public static final int ATTRS_16842964_TO_2130904183_INDEX_19 = 19;
  
  /**
   * Gives 2130903629 in ATTRS_16842931_TO_2130904192. In ATTRS_16843191_TO_2130903643 the same id
   * is at position 5.
   */
  public static final int ATTRS_16842931_TO_2130904192_INDEX_17 = 17;
  
  public static final int ATTRS_16842804_TO_2130904238_INDEX_9 = 9;
  
  public static final int ATTRS_16842901_TO_2130904136_INDEX_4 = 4;
  
  /**
   * Gives 2130903467 in ATTRS_16842766_TO_2130904048. That array does not contain 2130903466, so
   * positions 39 and 40 step from 2130903465 straight to 2130903467.
   */
  public static final int ATTRS_16842766_TO_2130904048_INDEX_40 = 40;
  
  /**
   * ATTRS_2130903251_TO_2130903254 holds just its two named ends, so 0 gives 2130903251 and 1
   * gives 2130903254.
   */
  public static final int ATTRS_2130903251_TO_2130903254_INDEX_0 = 0;
  
  public static final int ATTRS_16842964_TO_2130904183_INDEX_20 = 20;
  
  /**
   * Gives 2130903630 in ATTRS_16842931_TO_2130904192, which is position 6 of
   * ATTRS_16843191_TO_2130903643.
   */
  public static final int ATTRS_16842931_TO_2130904192_INDEX_18 = 18;
  
  /**
   * Gives 2130903110 in ATTRS_16842804_TO_2130904238.
   */
  public static final int ATTRS_16842804_TO_2130904238_INDEX_10 = 10;
  
  public static final int ATTRS_16842901_TO_2130904136_INDEX_5 = 5;
  
  /**
   * Reads 2130903468 in ATTRS_16842766_TO_2130904048.
   */
  public static final int ATTRS_16842766_TO_2130904048_INDEX_41 = 41;
  
  /**
   * Position 0 of the 42-entry ATTRS_16842804_TO_2130904137 gives 16842804. By the naming rule,
   * that id is also the first entry of every other array whose name starts with 16842804.
   */
  public static final int ATTRS_16842804_TO_2130904137_INDEX_0 = 0;
  
  public static final int ATTRS_2130903251_TO_2130903254_INDEX_1 = 1;
  
  /**
   * ATTRS_16843017_TO_2130903561 has three entries. Positions 0, 1 and 2 give 16843017, 16843264
   * and 2130903561, and each position has its own constant here.
   */
  public static final int ATTRS_16843017_TO_2130903561_INDEX_0 = 0;
  
  public static final int ATTRS_16842964_TO_2130904183_INDEX_21 = 21;
  
  /**
   * ATTRS_2130903190_TO_2130904231 holds 2130903190 and 2130904231, the ids at positions 5 and 10
   * of ATTRS_16843015_TO_2130904231. Here those ids are reached at 0 and 1 instead.
   */
  public static final int ATTRS_2130903190_TO_2130904231_INDEX_0 = 0;
  
  public static final int ATTRS_16842931_TO_2130904192_INDEX_19 = 19;
  
  /**
   * Gives 2130903120 in ATTRS_16842804_TO_2130904238.
   */
  public static final int ATTRS_16842804_TO_2130904238_INDEX_11 = 11;
  
  public static final int ATTRS_16842901_TO_2130904136_INDEX_6 = 6;
  
  /**
   * Gives 2130903471 in ATTRS_16842766_TO_2130904048. The next position, 43, jumps to 2130903571.
   */
  public static final int ATTRS_16842766_TO_2130904048_INDEX_42 = 42;
  
  /**
   * Reads 16842901 from ATTRS_16842804_TO_2130904137.
   */
  public static final int ATTRS_16842804_TO_2130904137_INDEX_1 = 1;
  
  public static final int ATTRS_16843017_TO_2130903561_INDEX_1 = 1;
  
  public static final int ATTRS_2130903190_TO_2130904231_INDEX_1 = 1;
  
  public static final int ATTRS_16842931_TO_2130904192_INDEX_20 = 20;
  
  /**
   * Position 16 of ATTRS_16842804_TO_2130904238 gives 2130903569. The same id is at position 9 of
   * ATTRS_16842931_TO_2130904192 and at position 0 of ATTRS_2130903569_TO_2130903976.
   */
  public static final int ATTRS_16842804_TO_2130904238_INDEX_16 = 16;
  
  public static final int ATTRS_16842901_TO_2130904136_INDEX_7 = 7;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_43 = 43;
  
  /**
   * Position 0 of the 17-entry ATTRS_2130903081_TO_2130903947. This class has a constant for each
   * position from 0 to 16 of that array.
   */
  public static final int ATTRS_2130903081_TO_2130903947_INDEX_0 = 0;
  
  public static final int ATTRS_16842804_TO_2130904137_INDEX_2 = 2;
  
  /**
   * ATTRS_2130903252_TO_2130903967 has three entries. Position 1 holds 2130903789, the id that is
   * also the sole entry of ATTRS_2130903789.
   */
  public static final int ATTRS_2130903252_TO_2130903967_INDEX_0 = 0;
  
  public static final int ATTRS_16843017_TO_2130903561_INDEX_2 = 2;
  
  /**
   * The four-entry ATTRS_16842766_TO_2130903999 gives 16842766 here. Its last entry, 2130903999,
   * also ends ATTRS_2130903216_TO_2130903999, at position 6 there but 3 here.
   */
  public static final int ATTRS_16842766_TO_2130903999_INDEX_0 = 0;
  
  public static final int ATTRS_16842931_TO_2130904192_INDEX_21 = 21;
  
  public static final int ATTRS_16842804_TO_2130904238_INDEX_17 = 17;
  
  public static final int ATTRS_16842901_TO_2130904136_INDEX_8 = 8;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_44 = 44;
  
  /**
   * Gives 2130903120 from ATTRS_2130903081_TO_2130903947.
   */
  public static final int ATTRS_2130903081_TO_2130903947_INDEX_1 = 1;
  
  public static final int ATTRS_16842804_TO_2130904137_INDEX_3 = 3;
  
  public static final int ATTRS_2130903252_TO_2130903967_INDEX_1 = 1;
  
  public static final int ATTRS_16842766_TO_2130903999_INDEX_1 = 1;
  
  /**
   * ATTRS_2130903968_TO_2130903976 holds two ids that appear side by side in larger arrays, for
   * example at positions 62 and 63 of ATTRS_16842766_TO_2130904048, 29 and 30 of
   * ATTRS_16842931_TO_2130904192, and 37 and 38 of ATTRS_16842804_TO_2130904137. Here they are at
   * 0 and 1.
   */
  public static final int ATTRS_2130903968_TO_2130903976_INDEX_0 = 0;
  
  public static final int ATTRS_16842931_TO_2130904192_INDEX_22 = 22;
  
  /**
   * Gives 2130903959 in ATTRS_16842804_TO_2130904238, the last of the run 2130903957 to 2130903959
   * at positions 22 to 24.
   */
  public static final int ATTRS_16842804_TO_2130904238_INDEX_24 = 24;
  
  public static final int ATTRS_16842901_TO_2130904136_INDEX_9 = 9;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_45 = 45;
  
  /**
   * Gives 2130903442 from ATTRS_2130903081_TO_2130903947. That id recurs in many arrays, for
   * example at position 9 of ATTRS_16842964_TO_2130904183 and position 8 of
   * ATTRS_16842931_TO_2130904192.
   */
  public static final int ATTRS_2130903081_TO_2130903947_INDEX_2 = 2;
  
  public static final int ATTRS_16842804_TO_2130904137_INDEX_4 = 4;
  
  public static final int ATTRS_2130903252_TO_2130903967_INDEX_2 = 2;
  
  public static final int ATTRS_16842766_TO_2130903999_INDEX_2 = 2;
  
  public static final int ATTRS_2130903968_TO_2130903976_INDEX_1 = 1;
  
  public static final int ATTRS_16842931_TO_2130904192_INDEX_23 = 23;
  
  /**
   * Gives 2130904230 in ATTRS_16842804_TO_2130904238, one entry before the final id 2130904238 at
   * position 28.
   */
  public static final int ATTRS_16842804_TO_2130904238_INDEX_27 = 27;
  
  public static final int ATTRS_16842901_TO_2130904136_INDEX_10 = 10;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_46 = 46;
  
  /**
   * Reads 2130903488, the first of the run 2130903488 to 2130903494 that fills positions 3 to 9 of
   * ATTRS_2130903081_TO_2130903947.
   */
  public static final int ATTRS_2130903081_TO_2130903947_INDEX_3 = 3;
  
  public static final int ATTRS_16842804_TO_2130904137_INDEX_5 = 5;
  
  public static final int ATTRS_16842766_TO_2130903999_INDEX_3 = 3;
  
  public static final int ATTRS_16842931_TO_2130904192_INDEX_24 = 24;
  
  /**
   * Gives 2130903542 in ATTRS_16842901_TO_2130904136, the first id above 16844165 at position 11.
   */
  public static final int ATTRS_16842901_TO_2130904136_INDEX_12 = 12;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_47 = 47;
  
  public static final int ATTRS_2130903081_TO_2130903947_INDEX_4 = 4;
  
  public static final int ATTRS_16842804_TO_2130904137_INDEX_6 = 6;
  
  public static final int ATTRS_16842931_TO_2130904192_INDEX_25 = 25;
  
  /**
   * Position 0 of the ten-entry ATTRS_2130903363_TO_2130903373. That array skips 2130903368, which
   * sits at position 8 of ATTRS_16842964_TO_2130904183. From position 5 on, each position is one
   * less than the id's offset from 2130903363; for example, position 9 holds 2130903373, which is
   * ten above the start.
   */
  public static final int ATTRS_2130903363_TO_2130903373_INDEX_0 = 0;
  
  public static final int ATTRS_16842901_TO_2130904136_INDEX_14 = 14;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_48 = 48;
  
  public static final int ATTRS_2130903081_TO_2130903947_INDEX_5 = 5;
  
  public static final int ATTRS_16842804_TO_2130904137_INDEX_7 = 7;
  
  /**
   * Position 1 of ATTRS_16843277_TO_2130904263 gives 2130903120. The same id is at position 3 of
   * ATTRS_16843039_TO_2130903980 and at position 1 of ATTRS_2130903081_TO_2130903947.
   */
  public static final int ATTRS_16843277_TO_2130904263_INDEX_1 = 1;
  
  /**
   * ATTRS_16843958_TO_2130903729 and ATTRS_16842804_TO_2130903729 differ only at position 0. In
   * both arrays, positions 1 and 2 give 16844159 and 2130903729, and each array has its own
   * constants for them.
   */
  public static final int ATTRS_16843958_TO_2130903729_INDEX_0 = 0;
  
  public static final int ATTRS_16842931_TO_2130904192_INDEX_26 = 26;
  
  public static final int ATTRS_2130903363_TO_2130903373_INDEX_1 = 1;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_49 = 49;
  
  public static final int ATTRS_2130903081_TO_2130903947_INDEX_6 = 6;
  
  public static final int ATTRS_16842804_TO_2130904137_INDEX_8 = 8;
  
  public static final int ATTRS_16843277_TO_2130904263_INDEX_2 = 2;
  
  public static final int ATTRS_16843958_TO_2130903729_INDEX_1 = 1;
  
  public static final int ATTRS_16842931_TO_2130904192_INDEX_27 = 27;
  
  public static final int ATTRS_2130903363_TO_2130903373_INDEX_2 = 2;
  
  /**
   * ATTRS_2130904131 has a single entry, so 0 is its only usable position.
   */
  public static final int ATTRS_2130904131_INDEX_0 = 0;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_50 = 50;
  
  public static final int ATTRS_2130903081_TO_2130903947_INDEX_7 = 7;
  
  public static final int ATTRS_16842804_TO_2130904137_INDEX_9 = 9;
  
  /**
   * Position 3 of ATTRS_2130903758_TO_2130903900 gives 2130903893. In ATTRS_16843039_TO_2130903980
   * the same id is at position 17, so the two arrays need separate constants for it.
   */
  public static final int ATTRS_2130903758_TO_2130903900_INDEX_3 = 3;
  
  public static final int ATTRS_16843277_TO_2130904263_INDEX_3 = 3;
  
  public static final int ATTRS_16843958_TO_2130903729_INDEX_2 = 2;
  
  public static final int ATTRS_16842931_TO_2130904192_INDEX_28 = 28;
  
  public static final int ATTRS_2130903363_TO_2130903373_INDEX_3 = 3;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_51 = 51;
  
  public static final int ATTRS_2130903081_TO_2130903947_INDEX_8 = 8;
  
  public static final int ATTRS_16842804_TO_2130904137_INDEX_10 = 10;
  
  public static final int ATTRS_2130903758_TO_2130903900_INDEX_4 = 4;
  
  public static final int ATTRS_16843277_TO_2130904263_INDEX_4 = 4;
  
  /**
   * Gives 2130904036 in ATTRS_16842931_TO_2130904192, the first of the run 2130904036 to
   * 2130904039 at positions 31 to 34.
   */
  public static final int ATTRS_16842931_TO_2130904192_INDEX_31 = 31;
  
  public static final int ATTRS_2130903363_TO_2130903373_INDEX_4 = 4;
  
  /**
   * Position 0 of ATTRS_16842766_TO_2130904048 holds 16842766. That id also opens
   * ATTRS_16842766_TO_2130903999, ATTRS_16842766_TO_2130904229, ATTRS_16842766_TO_2130904207 and
   * ATTRS_16842766_TO_16843232.
   */
  public static final int ATTRS_16842766_TO_2130904048_INDEX_0 = 0;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_52 = 52;
  
  public static final int ATTRS_2130903081_TO_2130903947_INDEX_9 = 9;
  
  public static final int ATTRS_16842804_TO_2130904137_INDEX_11 = 11;
  
  public static final int ATTRS_2130903758_TO_2130903900_INDEX_5 = 5;
  
  public static final int ATTRS_16843277_TO_2130904263_INDEX_5 = 5;
  
  /**
   * Reads 16842804, the one entry where ATTRS_16842804_TO_2130903729 differs from
   * ATTRS_16843958_TO_2130903729.
   */
  public static final int ATTRS_16842804_TO_2130903729_INDEX_0 = 0;
  
  public static final int ATTRS_16842931_TO_2130904192_INDEX_32 = 32;
  
  public static final int ATTRS_2130903363_TO_2130903373_INDEX_5 = 5;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_1 = 1;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_53 = 53;
  
  public static final int ATTRS_2130903081_TO_2130903947_INDEX_10 = 10;
  
  public static final int ATTRS_16842804_TO_2130904137_INDEX_12 = 12;
  
  /**
   * Position 7 of ATTRS_16843277_TO_2130904263 gives 2130903938. Positions 8 to 10 hold the
   * consecutive ids 2130904261 to 2130904263.
   */
  public static final int ATTRS_16843277_TO_2130904263_INDEX_7 = 7;
  
  public static final int ATTRS_16842804_TO_2130903729_INDEX_1 = 1;
  
  public static final int ATTRS_16842931_TO_2130904192_INDEX_33 = 33;
  
  public static final int ATTRS_2130903363_TO_2130903373_INDEX_6 = 6;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_2 = 2;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_54 = 54;
  
  public static final int ATTRS_2130903081_TO_2130903947_INDEX_11 = 11;
  
  public static final int ATTRS_16842804_TO_2130904137_INDEX_13 = 13;
  
  public static final int ATTRS_16843277_TO_2130904263_INDEX_8 = 8;
  
  public static final int ATTRS_16842804_TO_2130903729_INDEX_2 = 2;
  
  public static final int ATTRS_16842931_TO_2130904192_INDEX_34 = 34;
  
  public static final int ATTRS_2130903363_TO_2130903373_INDEX_7 = 7;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_3 = 3;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_55 = 55;
  
  public static final int ATTRS_2130903081_TO_2130903947_INDEX_12 = 12;
  
  public static final int ATTRS_16842804_TO_2130904137_INDEX_14 = 14;
  
  public static final int ATTRS_16843277_TO_2130904263_INDEX_9 = 9;
  
  /**
   * The last position of the 36-entry ATTRS_16842931_TO_2130904192, giving 2130904192.
   */
  public static final int ATTRS_16842931_TO_2130904192_INDEX_35 = 35;
  
  public static final int ATTRS_2130903363_TO_2130903373_INDEX_8 = 8;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_4 = 4;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_56 = 56;
  
  public static final int ATTRS_2130903081_TO_2130903947_INDEX_13 = 13;
  
  public static final int ATTRS_16842804_TO_2130904137_INDEX_15 = 15;
  
  public static final int ATTRS_16843277_TO_2130904263_INDEX_10 = 10;
  
  public static final int ATTRS_2130903363_TO_2130903373_INDEX_9 = 9;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_5 = 5;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_57 = 57;
  
  public static final int ATTRS_2130903081_TO_2130903947_INDEX_14 = 14;
  
  public static final int ATTRS_16842804_TO_2130904137_INDEX_16 = 16;
  
  /**
   * Position 0 of ATTRS_2130903751_TO_2130904168. Its five entries are 2130903751, 2130903753,
   * 2130903874, 2130904042 and 2130904168, and each of positions 0 to 4 has a constant here.
   */
  public static final int ATTRS_2130903751_TO_2130904168_INDEX_0 = 0;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_6 = 6;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_58 = 58;
  
  public static final int ATTRS_2130903081_TO_2130903947_INDEX_15 = 15;
  
  public static final int ATTRS_16842804_TO_2130904137_INDEX_17 = 17;
  
  /**
   * ATTRS_16843191_TO_2130903643 starts with the four consecutive ids 16843191 to 16843194. Those
   * ids also fill positions 1 to 4 of ATTRS_16842964_TO_2130904183, but here they sit at 0 to 3.
   */
  public static final int ATTRS_16843191_TO_2130903643_INDEX_0 = 0;
  
  public static final int ATTRS_2130903751_TO_2130904168_INDEX_1 = 1;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_7 = 7;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_59 = 59;
  
  public static final int ATTRS_2130903081_TO_2130903947_INDEX_16 = 16;
  
  public static final int ATTRS_16842804_TO_2130904137_INDEX_18 = 18;
  
  public static final int ATTRS_16843191_TO_2130903643_INDEX_1 = 1;
  
  public static final int ATTRS_2130903751_TO_2130904168_INDEX_2 = 2;
  
  /**
   * Position 2 of ATTRS_16843039_TO_2130903976_OF_8 gives 16843840. The OF_8 suffix separates this
   * eight-entry array from ATTRS_16843039_TO_2130903976_OF_10, which has the same end ids but
   * holds 2130903094 at position 2.
   */
  public static final int ATTRS_16843039_TO_2130903976_OF_8_INDEX_2 = 2;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_8 = 8;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_60 = 60;
  
  public static final int ATTRS_16842804_TO_2130904137_INDEX_19 = 19;
  
  /**
   * Position 0 of ATTRS_2130903265_TO_2130903990 gives 2130903265. Position 1 of that array holds
   * 2130903442.
   */
  public static final int ATTRS_2130903265_TO_2130903990_INDEX_0 = 0;
  
  public static final int ATTRS_16843191_TO_2130903643_INDEX_2 = 2;
  
  public static final int ATTRS_2130903751_TO_2130904168_INDEX_3 = 3;
  
  public static final int ATTRS_16843039_TO_2130903976_OF_8_INDEX_3 = 3;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_9 = 9;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_61 = 61;
  
  public static final int ATTRS_16842804_TO_2130904137_INDEX_20 = 20;
  
  public static final int ATTRS_2130903265_TO_2130903990_INDEX_2 = 2;
  
  public static final int ATTRS_16843191_TO_2130903643_INDEX_3 = 3;
  
  public static final int ATTRS_2130903751_TO_2130904168_INDEX_4 = 4;
  
  public static final int ATTRS_16843039_TO_2130903976_OF_8_INDEX_4 = 4;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_10 = 10;
  
  /**
   * Gives 2130904014 in ATTRS_16842766_TO_2130904048, just after the 2130903968 and 2130903976
   * pair at positions 62 and 63.
   */
  public static final int ATTRS_16842766_TO_2130904048_INDEX_64 = 64;
  
  /**
   * Position 0 of the 24-entry ATTRS_16843039_TO_2130903980. Its first three ids, 16843039,
   * 16843040 and 16843840, match positions 0 to 2 of ATTRS_16843039_TO_2130903976_OF_8.
   */
  public static final int ATTRS_16843039_TO_2130903980_INDEX_0 = 0;
  
  public static final int ATTRS_16842804_TO_2130904137_INDEX_21 = 21;
  
  public static final int ATTRS_2130903265_TO_2130903990_INDEX_3 = 3;
  
  public static final int ATTRS_16843191_TO_2130903643_INDEX_4 = 4;
  
  /**
   * ATTRS_2130903789 holds one id, so this 0 reaches the same id that position 1 gives in
   * ATTRS_2130903252_TO_2130903967.
   */
  public static final int ATTRS_2130903789_INDEX_0 = 0;
  
  public static final int ATTRS_16843039_TO_2130903976_OF_8_INDEX_5 = 5;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_11 = 11;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_65 = 65;
  
  public static final int ATTRS_16843039_TO_2130903980_INDEX_1 = 1;
  
  public static final int ATTRS_16842804_TO_2130904137_INDEX_22 = 22;
  
  public static final int ATTRS_2130903265_TO_2130903990_INDEX_4 = 4;
  
  public static final int ATTRS_16843191_TO_2130903643_INDEX_5 = 5;
  
  public static final int ATTRS_16843039_TO_2130903976_OF_8_INDEX_6 = 6;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_12 = 12;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_66 = 66;
  
  public static final int ATTRS_16843039_TO_2130903980_INDEX_2 = 2;
  
  public static final int ATTRS_16842804_TO_2130904137_INDEX_23 = 23;
  
  public static final int ATTRS_2130903265_TO_2130903990_INDEX_5 = 5;
  
  public static final int ATTRS_16843191_TO_2130903643_INDEX_6 = 6;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_13 = 13;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_67 = 67;
  
  public static final int ATTRS_16843039_TO_2130903980_INDEX_3 = 3;
  
  public static final int ATTRS_16842804_TO_2130904137_INDEX_24 = 24;
  
  public static final int ATTRS_2130903265_TO_2130903990_INDEX_6 = 6;
  
  public static final int ATTRS_16843191_TO_2130903643_INDEX_7 = 7;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_14 = 14;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_68 = 68;
  
  public static final int ATTRS_16843039_TO_2130903980_INDEX_4 = 4;
  
  public static final int ATTRS_16842804_TO_2130904137_INDEX_25 = 25;
  
  /**
   * Position 0 of the seven-entry ATTRS_16843296_TO_2130903996 gives 16843296, which is also at
   * position 5 of ATTRS_16842804_TO_2130904238.
   */
  public static final int ATTRS_16843296_TO_2130903996_INDEX_0 = 0;
  
  public static final int ATTRS_16843191_TO_2130903643_INDEX_8 = 8;
  
  /**
   * ATTRS_16842948_TO_2130904012 has twelve entries. This constant picks the first, 16842948,
   * which is also the only entry of ATTRS_16842948.
   */
  public static final int ATTRS_16842948_TO_2130904012_INDEX_0 = 0;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_15 = 15;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_69 = 69;
  
  public static final int ATTRS_16843039_TO_2130903980_INDEX_5 = 5;
  
  public static final int ATTRS_16842804_TO_2130904137_INDEX_26 = 26;
  
  /**
   * ATTRS_2130903143_TO_2130903144 holds two consecutive ids. Position 0 gives 2130903143, which
   * is also the one entry of ATTRS_2130903143.
   */
  public static final int ATTRS_2130903143_TO_2130903144_INDEX_0 = 0;
  
  public static final int ATTRS_16843296_TO_2130903996_INDEX_1 = 1;
  
  public static final int ATTRS_16843191_TO_2130903643_INDEX_9 = 9;
  
  /**
   * Position 0 of ATTRS_16843039_TO_2130903976_OF_10 gives 16843039. The constants in this class
   * cover positions 0 through 9, which is every entry of that ten-entry array.
   */
  public static final int ATTRS_16843039_TO_2130903976_OF_10_INDEX_0 = 0;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_16 = 16;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_70 = 70;
  
  public static final int ATTRS_16843039_TO_2130903980_INDEX_6 = 6;
  
  public static final int ATTRS_16842804_TO_2130904137_INDEX_27 = 27;
  
  public static final int ATTRS_2130903143_TO_2130903144_INDEX_1 = 1;
  
  public static final int ATTRS_16843296_TO_2130903996_INDEX_2 = 2;
  
  /**
   * ATTRS_2130903610 has one entry, so position 0 is the only one in range.
   */
  public static final int ATTRS_2130903610_INDEX_0 = 0;
  
  public static final int ATTRS_16843039_TO_2130903976_OF_10_INDEX_1 = 1;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_17 = 17;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_71 = 71;
  
  public static final int ATTRS_16843039_TO_2130903980_INDEX_7 = 7;
  
  public static final int ATTRS_16842804_TO_2130904137_INDEX_28 = 28;
  
  public static final int ATTRS_16843296_TO_2130903996_INDEX_3 = 3;
  
  /**
   * Position 0 of the 13-entry ATTRS_16843237_TO_2130904034, giving 16843237. The same id is at
   * position 6 of ATTRS_16842804_TO_2130904137.
   */
  public static final int ATTRS_16843237_TO_2130904034_INDEX_0 = 0;
  
  public static final int ATTRS_16843039_TO_2130903976_OF_10_INDEX_2 = 2;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_18 = 18;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_72 = 72;
  
  public static final int ATTRS_16843039_TO_2130903980_INDEX_8 = 8;
  
  public static final int ATTRS_16842804_TO_2130904137_INDEX_29 = 29;
  
  /**
   * Position 0 of the 17-entry ATTRS_16842766_TO_2130904229, giving 16842766.
   */
  public static final int ATTRS_16842766_TO_2130904229_INDEX_0 = 0;
  
  public static final int ATTRS_16843296_TO_2130903996_INDEX_4 = 4;
  
  public static final int ATTRS_16843237_TO_2130904034_INDEX_1 = 1;
  
  /**
   * ATTRS_2130903150 has a single entry. The id 2130903150 is not in ATTRS_16843039_TO_2130903980,
   * which goes from 2130903149 to 2130903151 at positions 8 and 9.
   */
  public static final int ATTRS_2130903150_INDEX_0 = 0;
  
  public static final int ATTRS_16843039_TO_2130903976_OF_10_INDEX_3 = 3;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_19 = 19;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_73 = 73;
  
  public static final int ATTRS_16843039_TO_2130903980_INDEX_9 = 9;
  
  public static final int ATTRS_16842804_TO_2130904137_INDEX_30 = 30;
  
  public static final int ATTRS_16842766_TO_2130904229_INDEX_1 = 1;
  
  public static final int ATTRS_16843296_TO_2130903996_INDEX_5 = 5;
  
  public static final int ATTRS_16843237_TO_2130904034_INDEX_2 = 2;
  
  public static final int ATTRS_16843039_TO_2130903976_OF_10_INDEX_4 = 4;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_20 = 20;
  
  /**
   * Position 0 of the nine-entry ATTRS_16842964_TO_2130904031, giving 16842964. That id also opens
   * ATTRS_16842964_TO_2130904183 and ATTRS_16842964_TO_2130903121.
   */
  public static final int ATTRS_16842964_TO_2130904031_INDEX_0 = 0;
  
  public static final int ATTRS_16843039_TO_2130903980_INDEX_10 = 10;
  
  public static final int ATTRS_16842804_TO_2130904137_INDEX_31 = 31;
  
  public static final int ATTRS_16842766_TO_2130904229_INDEX_2 = 2;
  
  public static final int ATTRS_16843296_TO_2130903996_INDEX_6 = 6;
  
  public static final int ATTRS_16843237_TO_2130904034_INDEX_3 = 3;
  
  /**
   * Position 0 of the 13-entry ATTRS_16842804_TO_2130904166. Position 6 of that array holds
   * 2130903442.
   */
  public static final int ATTRS_16842804_TO_2130904166_INDEX_0 = 0;
  
  public static final int ATTRS_16843039_TO_2130903976_OF_10_INDEX_5 = 5;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_21 = 21;
  
  /**
   * ATTRS_16842804_TO_2130903457 has three entries, 16842804, 2130903456 and 2130903457, and each
   * has a constant here.
   */
  public static final int ATTRS_16842804_TO_2130903457_INDEX_0 = 0;
  
  public static final int ATTRS_16842964_TO_2130904031_INDEX_1 = 1;
  
  public static final int ATTRS_16843039_TO_2130903980_INDEX_11 = 11;
  
  public static final int ATTRS_16842804_TO_2130904137_INDEX_32 = 32;
  
  public static final int ATTRS_16842766_TO_2130904229_INDEX_3 = 3;
  
  public static final int ATTRS_16843237_TO_2130904034_INDEX_4 = 4;
  
  public static final int ATTRS_16842804_TO_2130904166_INDEX_1 = 1;
  
  public static final int ATTRS_16843039_TO_2130903976_OF_10_INDEX_6 = 6;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_22 = 22;
  
  public static final int ATTRS_16842804_TO_2130903457_INDEX_1 = 1;
  
  public static final int ATTRS_16842964_TO_2130904031_INDEX_2 = 2;
  
  public static final int ATTRS_16843039_TO_2130903980_INDEX_12 = 12;
  
  public static final int ATTRS_16842804_TO_2130904137_INDEX_33 = 33;
  
  public static final int ATTRS_16842766_TO_2130904229_INDEX_4 = 4;
  
  /**
   * Position 0 of ATTRS_16842964_TO_2130904183 gives 16842964.
   */
  public static final int ATTRS_16842964_TO_2130904183_INDEX_0 = 0;
  
  public static final int ATTRS_16843237_TO_2130904034_INDEX_5 = 5;
  
  public static final int ATTRS_16842804_TO_2130904166_INDEX_2 = 2;
  
  public static final int ATTRS_16843039_TO_2130903976_OF_10_INDEX_7 = 7;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_23 = 23;
  
  public static final int ATTRS_16842804_TO_2130903457_INDEX_2 = 2;
  
  public static final int ATTRS_16842964_TO_2130904031_INDEX_3 = 3;
  
  public static final int ATTRS_16843039_TO_2130903980_INDEX_13 = 13;
  
  public static final int ATTRS_16842804_TO_2130904137_INDEX_34 = 34;
  
  public static final int ATTRS_16842766_TO_2130904229_INDEX_5 = 5;
  
  public static final int ATTRS_16842964_TO_2130904183_INDEX_1 = 1;
  
  public static final int ATTRS_16843237_TO_2130904034_INDEX_6 = 6;
  
  /**
   * Position 1 of ATTRS_16842931_TO_2130904192 is 16842964, the id that opens the ATTRS_16842964
   * arrays.
   */
  public static final int ATTRS_16842931_TO_2130904192_INDEX_1 = 1;
  
  public static final int ATTRS_16842804_TO_2130904166_INDEX_3 = 3;
  
  public static final int ATTRS_16843039_TO_2130903976_OF_10_INDEX_8 = 8;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_24 = 24;
  
  public static final int ATTRS_16842964_TO_2130904031_INDEX_4 = 4;
  
  public static final int ATTRS_16843039_TO_2130903980_INDEX_14 = 14;
  
  public static final int ATTRS_16842804_TO_2130904137_INDEX_35 = 35;
  
  public static final int ATTRS_16842766_TO_2130904229_INDEX_6 = 6;
  
  public static final int ATTRS_16842964_TO_2130904183_INDEX_2 = 2;
  
  public static final int ATTRS_16843237_TO_2130904034_INDEX_7 = 7;
  
  public static final int ATTRS_16842931_TO_2130904192_INDEX_2 = 2;
  
  public static final int ATTRS_16842804_TO_2130904166_INDEX_4 = 4;
  
  public static final int ATTRS_16843039_TO_2130903976_OF_10_INDEX_9 = 9;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_25 = 25;
  
  public static final int ATTRS_16842964_TO_2130904031_INDEX_5 = 5;
  
  public static final int ATTRS_16843039_TO_2130903980_INDEX_15 = 15;
  
  public static final int ATTRS_16842804_TO_2130904137_INDEX_36 = 36;
  
  public static final int ATTRS_16842766_TO_2130904229_INDEX_7 = 7;
  
  public static final int ATTRS_16842964_TO_2130904183_INDEX_3 = 3;
  
  /**
   * Gives 2130904033 in ATTRS_16843237_TO_2130904034. Position 10 holds 2130904024, and positions
   * 11 and 12 hold the pair 2130904033 and 2130904034, which also ends
   * ATTRS_2130903351_TO_2130904034.
   */
  public static final int ATTRS_16843237_TO_2130904034_INDEX_11 = 11;
  
  public static final int ATTRS_16842931_TO_2130904192_INDEX_3 = 3;
  
  public static final int ATTRS_16842804_TO_2130904166_INDEX_5 = 5;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_26 = 26;
  
  public static final int ATTRS_16842964_TO_2130904031_INDEX_6 = 6;
  
  public static final int ATTRS_16843039_TO_2130903980_INDEX_16 = 16;
  
  public static final int ATTRS_16842804_TO_2130904137_INDEX_37 = 37;
  
  public static final int ATTRS_16842766_TO_2130904229_INDEX_8 = 8;
  
  public static final int ATTRS_16842964_TO_2130904183_INDEX_4 = 4;
  
  public static final int ATTRS_16843237_TO_2130904034_INDEX_12 = 12;
  
  public static final int ATTRS_16842931_TO_2130904192_INDEX_4 = 4;
  
  public static final int ATTRS_16842804_TO_2130904166_INDEX_6 = 6;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_27 = 27;
  
  public static final int ATTRS_16842964_TO_2130904031_INDEX_7 = 7;
  
  public static final int ATTRS_16843039_TO_2130903980_INDEX_17 = 17;
  
  /**
   * Gives 2130903986 in ATTRS_16842804_TO_2130904137, the entry after the 2130903968 and
   * 2130903976 pair at 37 and 38.
   */
  public static final int ATTRS_16842804_TO_2130904137_INDEX_39 = 39;
  
  public static final int ATTRS_16842766_TO_2130904229_INDEX_9 = 9;
  
  public static final int ATTRS_16842964_TO_2130904183_INDEX_5 = 5;
  
  public static final int ATTRS_16842931_TO_2130904192_INDEX_5 = 5;
  
  public static final int ATTRS_16842804_TO_2130904166_INDEX_7 = 7;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_28 = 28;
  
  public static final int ATTRS_16842964_TO_2130904031_INDEX_8 = 8;
  
  public static final int ATTRS_16843039_TO_2130903980_INDEX_18 = 18;
  
  public static final int ATTRS_16842804_TO_2130904137_INDEX_40 = 40;
  
  public static final int ATTRS_16842766_TO_2130904229_INDEX_10 = 10;
  
  public static final int ATTRS_16842964_TO_2130904183_INDEX_6 = 6;
  
  /**
   * Position 0 of ATTRS_16843015_TO_2130904231 gives 16843015, which is also the first entry of
   * ATTRS_16843015_TO_2130903191.
   */
  public static final int ATTRS_16843015_TO_2130904231_INDEX_0 = 0;
  
  public static final int ATTRS_16842931_TO_2130904192_INDEX_6 = 6;
  
  public static final int ATTRS_16842804_TO_2130904166_INDEX_8 = 8;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_29 = 29;
  
  public static final int ATTRS_16843039_TO_2130903980_INDEX_19 = 19;
  
  public static final int ATTRS_16842804_TO_2130904137_INDEX_41 = 41;
  
  public static final int ATTRS_16842766_TO_2130904229_INDEX_11 = 11;
  
  public static final int ATTRS_16842964_TO_2130904183_INDEX_7 = 7;
  
  public static final int ATTRS_16843015_TO_2130904231_INDEX_1 = 1;
  
  public static final int ATTRS_16842931_TO_2130904192_INDEX_7 = 7;
  
  public static final int ATTRS_16842804_TO_2130904166_INDEX_9 = 9;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_30 = 30;
  
  public static final int ATTRS_16843039_TO_2130903980_INDEX_20 = 20;
  
  public static final int ATTRS_16842766_TO_2130904229_INDEX_12 = 12;
  
  public static final int ATTRS_16842964_TO_2130904183_INDEX_8 = 8;
  
  public static final int ATTRS_16843015_TO_2130904231_INDEX_2 = 2;
  
  public static final int ATTRS_16842931_TO_2130904192_INDEX_8 = 8;
  
  public static final int ATTRS_16842804_TO_2130904166_INDEX_10 = 10;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_31 = 31;
  
  /**
   * ATTRS_2130903722_TO_2130903724 holds three consecutive ids, one at each of positions 0 to 2.
   */
  public static final int ATTRS_2130903722_TO_2130903724_INDEX_0 = 0;
  
  public static final int ATTRS_16843039_TO_2130903980_INDEX_21 = 21;
  
  /**
   * Position 0 of ATTRS_2130903216_TO_2130903999, giving 2130903216.
   */
  public static final int ATTRS_2130903216_TO_2130903999_INDEX_0 = 0;
  
  /**
   * Gives 2130903986 in ATTRS_16842766_TO_2130904229. Position 16, the array's last, gives
   * 2130904229.
   */
  public static final int ATTRS_16842766_TO_2130904229_INDEX_15 = 15;
  
  public static final int ATTRS_16842964_TO_2130904183_INDEX_9 = 9;
  
  public static final int ATTRS_16843015_TO_2130904231_INDEX_3 = 3;
  
  public static final int ATTRS_16842931_TO_2130904192_INDEX_9 = 9;
  
  public static final int ATTRS_16842804_TO_2130904166_INDEX_11 = 11;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_32 = 32;
  
  public static final int ATTRS_2130903722_TO_2130903724_INDEX_1 = 1;
  
  /**
   * Gives 2130903980, the last of the 24 entries in ATTRS_16843039_TO_2130903980. Position 22
   * holds 2130903976.
   */
  public static final int ATTRS_16843039_TO_2130903980_INDEX_23 = 23;
  
  public static final int ATTRS_2130903216_TO_2130903999_INDEX_1 = 1;
  
  public static final int ATTRS_16842766_TO_2130904229_INDEX_16 = 16;
  
  public static final int ATTRS_16842964_TO_2130904183_INDEX_10 = 10;
  
  public static final int ATTRS_16843015_TO_2130904231_INDEX_4 = 4;
  
  public static final int ATTRS_16842931_TO_2130904192_INDEX_10 = 10;
  
  public static final int ATTRS_16842804_TO_2130904166_INDEX_12 = 12;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_33 = 33;
  
  public static final int ATTRS_2130903722_TO_2130903724_INDEX_2 = 2;
  
  public static final int ATTRS_2130903216_TO_2130903999_INDEX_2 = 2;
  
  public static final int ATTRS_16842964_TO_2130904183_INDEX_11 = 11;
  
  public static final int ATTRS_16843015_TO_2130904231_INDEX_6 = 6;
  
  public static final int ATTRS_16842931_TO_2130904192_INDEX_11 = 11;
  
  public static final int ATTRS_16842766_TO_2130904048_INDEX_34 = 34;
  
  public static final int ATTRS_2130903216_TO_2130903999_INDEX_3 = 3;
  
  /**
   * ATTRS_2130903143 holds one id. The two-entry ATTRS_2130903143_TO_2130903144 also starts with
   * it, at the same position 0.
   */
  public static final int ATTRS_2130903143_INDEX_0 = 0;
  
  public static final int ATTRS_16842964_TO_2130904183_INDEX_12 = 12;
  
  public static final int ATTRS_16843015_TO_2130904231_INDEX_7 = 7;
  
  public static final int ATTRS_16842931_TO_2130904192_INDEX_12 = 12;
  
  /**
   * Position 0 of ATTRS_16842804_TO_2130904238 gives 16842804.
   */
  public static final int ATTRS_16842804_TO_2130904238_INDEX_0 = 0;
  
  /**
   * Gives 2130903461 in ATTRS_16842766_TO_2130904048, between the entries picked by indexes 34 and
   * 36.
   */
  public static final int ATTRS_16842766_TO_2130904048_INDEX_35 = 35;
  
  /**
   * Has 29 entries. ATTRS_2130903111_TO_2130904182_OF_6 shares 2130903111, 2130903118, 2130903570,
   * 2130904045 and 2130904182 with it, so the suffixes give the lengths that tell the two apart.
   */
  public static final int[] ATTRS_2130903111_TO_2130904182_OF_29 = new int[] { 
      2130903111, 2130903118, 2130903119, 2130903345, 2130903346, 2130903347, 2130903348, 2130903349, 2130903350, 2130903391, 
      2130903409, 2130903410, 2130903442, 2130903570, 2130903578, 2130903584, 2130903585, 2130903589, 2130903602, 2130903625, 
      2130903750, 2130903875, 2130903924, 2130903931, 2130903932, 2130904041, 2130904045, 2130904167, 2130904182 };
  
  /**
   * A one-entry array named by its only id.
   */
  public static final int[] ATTRS_16842931 = new int[] { 16842931 };
  
  public static final int[] ATTRS_16843071 = new int[] { 16843071 };
  
  /**
   * A zero-length array with no positions, so any indexed read throws
   * ArrayIndexOutOfBoundsException. No index constant in this class targets it.
   */
  public static final int[] EMPTY_ATTRS = new int[0];
  
  /**
   * Six entries. All of them except 2130903262 also occur in ATTRS_2130903111_TO_2130904182_OF_29.
   */
  public static final int[] ATTRS_2130903111_TO_2130904182_OF_6 = new int[] { 2130903111, 2130903118, 2130903262, 2130903570, 2130904045, 2130904182 };
  
  public static final int[] ATTRS_2130903469_TO_2130903609 = new int[] { 2130903469, 2130903609 };
  
  /**
   * Eight entries, starting with 16842994. That id is also at position 1 of both
   * ATTRS_16842754_TO_16843087 and ATTRS_16842960_TO_16842995.
   */
  public static final int[] ATTRS_16842994_TO_2130903997 = new int[] { 16842994, 2130903183, 2130903186, 2130903738, 2130903739, 2130903871, 2130903989, 2130903997 };
  
  /**
   * Six ids. DUPLICATE_ATTRS_16843036_TO_16843533 holds the same six in the same order.
   */
  public static final int[] ATTRS_16843036_TO_16843533 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
  
  public static final int[] ATTRS_16842960_TO_16843161 = new int[] { 16842960, 16843161 };
  
  public static final int[] ATTRS_16843161_TO_16843851 = new int[] { 16843161, 16843849, 16843850, 16843851 };
  
  /**
   * Nine entries. ATTRS_16842964_TO_2130904031_INDEX_0 to _INDEX_8 cover every position; for
   * example, _INDEX_3 reads 2130903442.
   */
  public static final int[] ATTRS_16842964_TO_2130904031 = new int[] { 
      16842964, 16843919, 16844096, 2130903442, 2130903470, 2130903725, 2130903726, 2130903727, 2130904031 };
  
  public static final int[] ATTRS_2130904022_TO_2130904028 = new int[] { 2130904022, 2130904023, 2130904027, 2130904028 };
  
  public static final int[] ATTRS_2130903722_TO_2130903724 = new int[] { 2130903722, 2130903723, 2130903724 };
  
  /**
   * A second zero-length array. Each new int[0] creates its own object, so EMPTY_ATTRS == NO_ATTRS
   * is false even though both have length 0.
   */
  public static final int[] NO_ATTRS = new int[0];
  
  public static final int[] ATTRS_16843033_TO_2130904165 = new int[] { 16843033, 2130904011, 2130904164, 2130904165 };
  
  public static final int[] ATTRS_16843074_TO_2130904160 = new int[] { 16843074, 2130904158, 2130904159, 2130904160 };
  
  public static final int[] ATTRS_16842804_TO_16843667 = new int[] { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
  
  /**
   * Has 22 entries. It shares 2130903542, 2130903551, 2130904087 and 2130904136 with
   * ATTRS_16842901_TO_2130904136, but here 2130903653 and 2130903729 sit between the second and
   * third of those.
   */
  public static final int[] ATTRS_16842804_TO_2130904136 = new int[] { 
      16842804, 2130903104, 2130903105, 2130903106, 2130903107, 2130903108, 2130903422, 2130903423, 2130903424, 2130903425, 
      2130903427, 2130903428, 2130903429, 2130903430, 2130903446, 2130903506, 2130903542, 2130903551, 2130903653, 2130903729, 
      2130904087, 2130904136 };
  
  /**
   * The longest array here, with 127 entries. Its third to tenth entries are the consecutive ids
   * 2130903040 to 2130903047.
   */
  public static final int[] ATTRS_16842839_TO_2130904260 = new int[] { 
      16842839, 16842926, 2130903040, 2130903041, 2130903042, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047, 
      2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903054, 2130903055, 2130903056, 2130903057, 2130903058, 
      2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 
      2130903069, 2130903070, 2130903071, 2130903072, 2130903077, 2130903082, 2130903083, 2130903084, 2130903085, 2130903102, 
      2130903156, 2130903175, 2130903176, 2130903177, 2130903178, 2130903179, 2130903188, 2130903189, 2130903214, 2130903225, 
      2130903275, 2130903276, 2130903277, 2130903279, 2130903280, 2130903281, 2130903282, 2130903307, 2130903309, 2130903331, 
      2130903360, 2130903406, 2130903407, 2130903408, 2130903412, 2130903417, 2130903435, 2130903436, 2130903439, 2130903440, 
      2130903441, 2130903584, 2130903600, 2130903734, 2130903735, 2130903736, 2130903737, 2130903740, 2130903741, 2130903742, 
      2130903743, 2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903902, 2130903903, 2130903904, 2130903923, 
      2130903925, 2130903936, 2130903939, 2130903940, 2130903941, 2130903960, 2130903961, 2130903962, 2130903963, 2130904008, 
      2130904009, 2130904052, 2130904110, 2130904112, 2130904113, 2130904114, 2130904116, 2130904117, 2130904118, 2130904119, 
      2130904125, 2130904126, 2130904185, 2130904186, 2130904188, 2130904189, 2130904236, 2130904251, 2130904252, 2130904253, 
      2130904254, 2130904255, 2130904256, 2130904257, 2130904258, 2130904259, 2130904260 };
  
  /**
   * Has 27 entries. Positions 2 to 17 hold 2130903122 to 2130903138 except 2130903127, so position
   * 7 is already 2130903128.
   */
  public static final int[] ATTRS_2130903101_TO_2130904235 = new int[] { 
      2130903101, 2130903112, 2130903122, 2130903123, 2130903124, 2130903125, 2130903126, 2130903128, 2130903129, 2130903130, 
      2130903131, 2130903132, 2130903133, 2130903134, 2130903135, 2130903136, 2130903137, 2130903138, 2130903586, 2130903587, 
      2130903652, 2130903811, 2130903815, 2130903881, 2130903883, 2130904234, 2130904235 };
  
  public static final int[] ATTRS_16843065_TO_2130904208 = new int[] { 
      16843065, 2130903575, 2130903603, 2130903608, 2130903823, 2130903981, 2130903983, 2130904198, 2130904201, 2130904208 };
  
  /**
   * Has 17 entries, with an index constant in this class for every position. Positions 3 to 9 hold
   * the consecutive run 2130903488 to 2130903494.
   */
  public static final int[] ATTRS_2130903081_TO_2130903947 = new int[] { 
      2130903081, 2130903120, 2130903442, 2130903488, 2130903489, 2130903490, 2130903491, 2130903492, 2130903493, 2130903494, 
      2130903579, 2130903820, 2130903874, 2130903893, 2130903895, 2130903896, 2130903947 };
  
  public static final int[] ATTRS_16843072_TO_2130903976 = new int[] { 16843072, 2130903337, 2130903619, 2130903968, 2130903976 };
  
  /**
   * Has 24 entries. Positions 14 to 20 repeat the entries of ATTRS_2130903758_TO_2130903900 except
   * 2130903898, so each shared id sits at a different position in the two arrays.
   */
  public static final int[] ATTRS_16843039_TO_2130903980 = new int[] { 
      16843039, 16843040, 16843840, 2130903120, 2130903145, 2130903146, 2130903147, 2130903148, 2130903149, 2130903151, 
      2130903152, 2130903153, 2130903154, 2130903565, 2130903758, 2130903759, 2130903760, 2130903893, 2130903895, 2130903896, 
      2130903900, 2130903968, 2130903976, 2130903980 };
  
  public static final int[] ATTRS_2130903086 = new int[] { 2130903086 };
  
  public static final int[] ATTRS_2130903935_TO_2130903979 = new int[] { 2130903935, 2130903979 };
  
  /**
   * Has 13 entries. Positions 8 to 12 hold 2130903351, 2130903352, 2130903354, 2130903355 and
   * 2130903357. Those ids also appear in ATTRS_2130903351_TO_2130904034, where 2130903353 and
   * 2130903356 fill the gaps.
   */
  public static final int[] ATTRS_16843071_TO_2130903357 = new int[] { 
      16843071, 16843072, 2130903199, 2130903200, 2130903201, 2130903203, 2130903204, 2130903205, 2130903351, 2130903352, 
      2130903354, 2130903355, 2130903357 };
  
  public static final int[] ATTRS_2130903207 = new int[] { 2130903207 };
  
  public static final int[] ATTRS_16843016_TO_2130903213 = new int[] { 16843016, 2130903211, 2130903212, 2130903213 };
  
  /**
   * Has 42 entries. After the seven small ids, positions 7 to 31 hold ids from 2130903217 to
   * 2130903261, and position 32 jumps to 2130903458.
   */
  public static final int[] ATTRS_16842804_TO_2130904137 = new int[] { 
      16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903217, 2130903218, 2130903222, 
      2130903223, 2130903226, 2130903227, 2130903228, 2130903230, 2130903231, 2130903232, 2130903233, 2130903234, 2130903235, 
      2130903236, 2130903241, 2130903242, 2130903243, 2130903245, 2130903255, 2130903256, 2130903257, 2130903258, 2130903259, 
      2130903260, 2130903261, 2130903458, 2130903576, 2130903590, 2130903594, 2130903949, 2130903968, 2130903976, 2130903986, 
      2130904127, 2130904137 };
  
  /**
   * Seven entries, and each of positions 0 to 6 has an index constant here.
   */
  public static final int[] ATTRS_2130903216_TO_2130903999 = new int[] { 2130903216, 2130903237, 2130903238, 2130903239, 2130903966, 2130903998, 2130903999 };
  
  public static final int[] ATTRS_2130903604_TO_2130903607 = new int[] { 2130903604, 2130903606, 2130903607 };
  
  public static final int[] ATTRS_2130903251_TO_2130903254 = new int[] { 2130903251, 2130903254 };
  
  public static final int[] ATTRS_2130903252_TO_2130903967 = new int[] { 2130903252, 2130903789, 2130903967 };
  
  /**
   * Has 24 entries. It includes 2130904167, which is also position 27 of
   * ATTRS_2130903111_TO_2130904182_OF_29.
   */
  public static final int[] ATTRS_2130903266_TO_2130904184 = new int[] { 
      2130903266, 2130903267, 2130903268, 2130903358, 2130903472, 2130903473, 2130903474, 2130903475, 2130903476, 2130903477, 
      2130903478, 2130903479, 2130903487, 2130903559, 2130903814, 2130903954, 2130903956, 2130904032, 2130904167, 2130904169, 
      2130904170, 2130904178, 2130904181, 2130904184 };
  
  public static final int[] ATTRS_2130903666_TO_2130903667 = new int[] { 2130903666, 2130903667 };
  
  public static final int[] ATTRS_16843173_TO_2130903648 = new int[] { 16843173, 16843551, 16844359, 2130903087, 2130903648 };
  
  public static final int[] ATTRS_16843015_TO_2130903191 = new int[] { 16843015, 2130903180, 2130903190, 2130903191 };
  
  /**
   * Has 109 entries. ATTRS_16842948_TO_2130904214 has 111, because it adds 16843189, 16843190 and
   * 2130903405 and does not contain the final 2130904237 used here.
   */
  public static final int[] ATTRS_16842948_TO_2130904237 = new int[] { 
      16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 
      16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 
      16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903093, 2130903140, 2130903141, 
      2130903142, 2130903210, 2130903341, 2130903421, 2130903522, 2130903523, 2130903524, 2130903525, 2130903526, 2130903527, 
      2130903528, 2130903529, 2130903530, 2130903531, 2130903532, 2130903533, 2130903534, 2130903536, 2130903537, 2130903538, 
      2130903539, 2130903540, 2130903668, 2130903669, 2130903670, 2130903671, 2130903672, 2130903673, 2130903674, 2130903675, 
      2130903676, 2130903677, 2130903678, 2130903679, 2130903680, 2130903681, 2130903682, 2130903683, 2130903684, 2130903685, 
      2130903686, 2130903687, 2130903688, 2130903689, 2130903690, 2130903691, 2130903692, 2130903693, 2130903694, 2130903695, 
      2130903696, 2130903697, 2130903698, 2130903699, 2130903700, 2130903701, 2130903702, 2130903703, 2130903704, 2130903705, 
      2130903706, 2130903707, 2130903708, 2130903709, 2130903711, 2130903712, 2130903713, 2130903714, 2130903715, 2130903716, 
      2130903717, 2130903718, 2130903865, 2130903866, 2130903910, 2130903917, 2130904212, 2130904214, 2130904237 };
  
  /**
   * Has 90 entries. Like the other large ATTRS_16842948 arrays, it goes from 2130903709 to
   * 2130903711 and from 2130903718 onward without 2130903710, 2130903719 or 2130903720.
   */
  public static final int[] ATTRS_16842948_TO_2130903721 = new int[] { 
      16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040, 16843071, 
      16843072, 16843699, 16843700, 16843840, 2130903140, 2130903141, 2130903142, 2130903210, 2130903338, 2130903341, 
      2130903522, 2130903523, 2130903524, 2130903525, 2130903526, 2130903527, 2130903528, 2130903529, 2130903530, 2130903531, 
      2130903532, 2130903533, 2130903534, 2130903536, 2130903537, 2130903538, 2130903539, 2130903540, 2130903660, 2130903668, 
      2130903669, 2130903670, 2130903671, 2130903672, 2130903673, 2130903674, 2130903675, 2130903676, 2130903677, 2130903678, 
      2130903679, 2130903680, 2130903681, 2130903682, 2130903683, 2130903684, 2130903685, 2130903686, 2130903687, 2130903688, 
      2130903689, 2130903690, 2130903691, 2130903692, 2130903693, 2130903694, 2130903695, 2130903696, 2130903697, 2130903698, 
      2130903699, 2130903700, 2130903701, 2130903702, 2130903703, 2130903704, 2130903705, 2130903706, 2130903707, 2130903708, 
      2130903709, 2130903711, 2130903712, 2130903713, 2130903714, 2130903715, 2130903716, 2130903717, 2130903718, 2130903721 };
  
  public static final int[] ATTRS_2130903343_TO_2130903921 = new int[] { 2130903343, 2130903921 };
  
  /**
   * Has 111 entries. The same ids sit at shifted positions compared with
   * ATTRS_16842948_TO_2130904237, because 16843189 and 16843190 are inserted at positions 13 and
   * 14.
   */
  public static final int[] ATTRS_16842948_TO_2130904214 = new int[] { 
      16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 
      16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 
      16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903093, 
      2130903140, 2130903141, 2130903142, 2130903210, 2130903341, 2130903405, 2130903421, 2130903522, 2130903523, 2130903524, 
      2130903525, 2130903526, 2130903527, 2130903528, 2130903529, 2130903530, 2130903531, 2130903532, 2130903533, 2130903534, 
      2130903536, 2130903537, 2130903538, 2130903539, 2130903540, 2130903668, 2130903669, 2130903670, 2130903671, 2130903672, 
      2130903673, 2130903674, 2130903675, 2130903676, 2130903677, 2130903678, 2130903679, 2130903680, 2130903681, 2130903682, 
      2130903683, 2130903684, 2130903685, 2130903686, 2130903687, 2130903688, 2130903689, 2130903690, 2130903691, 2130903692, 
      2130903693, 2130903694, 2130903695, 2130903696, 2130903697, 2130903698, 2130903699, 2130903700, 2130903701, 2130903702, 
      2130903703, 2130903704, 2130903705, 2130903706, 2130903707, 2130903708, 2130903709, 2130903711, 2130903712, 2130903713, 
      2130903714, 2130903715, 2130903716, 2130903717, 2130903718, 2130903865, 2130903866, 2130903910, 2130903917, 2130904212, 2130904214 };
  
  public static final int[] ATTRS_2130903647_TO_2130904030 = new int[] { 2130903647, 2130904030 };
  
  /**
   * Seven entries. It holds 2130903710, 2130903719 and 2130903720, which the large ATTRS_16842948
   * arrays above skip.
   */
  public static final int[] ATTRS_16842931_TO_2130903720 = new int[] { 
      16842931, 2130903663, 2130903664, 2130903665, 2130903710, 2130903719, 2130903720 };
  
  public static final int[] ATTRS_2130903100_TO_2130903393 = new int[] { 
      2130903100, 2130903385, 2130903386, 2130903387, 2130903388, 2130903389, 2130903390, 2130903392, 2130903393 };
  
  public static final int[] ATTRS_2130903098_TO_2130904139 = new int[] { 
      2130903098, 2130903099, 2130903139, 2130903274, 2130903426, 2130903563, 2130904007, 2130904139 };
  
  public static final int[] ATTRS_2130903442 = new int[] { 2130903442 };
  
  public static final int[] ATTRS_2130903265_TO_2130903990 = new int[] { 2130903265, 2130903442, 2130903480, 2130903481, 2130903576, 2130903986, 2130903990 };
  
  public static final int[] ATTRS_2130903143_TO_2130903144 = new int[] { 2130903143, 2130903144 };
  
  /**
   * Has 17 entries. ATTRS_16842766_TO_2130904229_INDEX_4 reads 2130903442, and _INDEX_13 and
   * _INDEX_14 read the 2130903968 and 2130903976 pair.
   */
  public static final int[] ATTRS_16842766_TO_2130904229 = new int[] { 
      16842766, 2130903120, 2130903121, 2130903155, 2130903442, 2130903458, 2130903495, 2130903496, 2130903576, 2130903588, 
      2130903813, 2130903930, 2130903949, 2130903968, 2130903976, 2130903986, 2130904229 };
  
  public static final int[] ATTRS_2130903143 = new int[] { 2130903143 };
  
  public static final int[] ATTRS_2130903636_TO_2130903731 = new int[] { 2130903636, 2130903731 };
  
  public static final int[] ATTRS_2130903543_TO_2130903549 = new int[] { 2130903543, 2130903544, 2130903545, 2130903546, 2130903547, 2130903548, 2130903549 };
  
  public static final int[] ATTRS_16844082_TO_2130904219 = new int[] { 
      16844082, 16844083, 16844095, 16844143, 16844144, 2130903541, 2130903550, 2130903551, 2130903552, 2130904219 };
  
  /**
   * Three entries, one per index constant in this class.
   */
  public static final int[] ATTRS_16843017_TO_2130903561 = new int[] { 16843017, 16843264, 2130903561 };
  
  /**
   * The OF_3 and OF_2 arrays share both end ids. OF_3 adds 16842960 in the middle, so position 1
   * gives 16842960 here but 16842961 in OF_2.
   */
  public static final int[] ATTRS_16842755_TO_16842961_OF_3 = new int[] { 16842755, 16842960, 16842961 };
  
  public static final int[] ATTRS_16842755_TO_16842961_OF_2 = new int[] { 16842755, 16842961 };
  
  /**
   * Has 12 entries, all in the smaller id range, with 16844048 to 16844051 at positions 8 to 11.
   */
  public static final int[] ATTRS_16843165_TO_16844051 = new int[] { 
      16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 
      16844050, 16844051 };
  
  public static final int[] ATTRS_16843173_TO_16844052 = new int[] { 16843173, 16844052 };
  
  public static final int[] ATTRS_2130903089_TO_2130904245 = new int[] { 
      2130903089, 2130903174, 2130903359, 2130903380, 2130903891, 2130903950, 2130903951, 2130903952, 2130904245 };
  
  public static final int[] ATTRS_2130903758_TO_2130903900 = new int[] { 
      2130903758, 2130903759, 2130903760, 2130903893, 2130903895, 2130903896, 2130903898, 2130903900 };
  
  /**
   * Has 18 entries. Positions 1 to 11 hold exactly the eleven ids of ATTRS_16843552_TO_16843840,
   * in the same order.
   */
  public static final int[] ATTRS_16843551_TO_2130904214 = new int[] { 
      16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 
      16843770, 16843840, 2130903384, 2130903562, 2130903865, 2130903867, 2130904212, 2130904214 };
  
  /**
   * Has 20 entries. The first 16 match ATTRS_16843551_TO_2130904249, and only the last four
   * differ: 2130904247 to 2130904250 here, and 2130904246 to 2130904249 there.
   */
  public static final int[] ATTRS_16843551_TO_2130904250 = new int[] { 
      16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 
      2130903384, 2130903562, 2130903865, 2130903867, 2130904212, 2130904214, 2130904247, 2130904248, 2130904249, 2130904250 };
  
  public static final int[] ATTRS_2130903384_TO_2130904212 = new int[] { 
      2130903384, 2130903421, 2130903562, 2130903645, 2130903867, 2130903910, 2130903912, 2130903913, 2130903914, 2130903915, 
      2130904000, 2130904212 };
  
  /**
   * Shares its first 16 entries with ATTRS_16843551_TO_2130904250. Unlike
   * ATTRS_16843551_TO_2130904214, neither array contains 16843552 or 16843553.
   */
  public static final int[] ATTRS_16843551_TO_2130904249 = new int[] { 
      16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 
      2130903384, 2130903562, 2130903865, 2130903867, 2130904212, 2130904214, 2130904246, 2130904247, 2130904248, 2130904249 };
  
  public static final int[] ATTRS_2130903562_TO_2130904218 = new int[] { 
      2130903562, 2130903867, 2130903868, 2130903869, 2130903884, 2130903886, 2130903887, 2130904216, 2130904217, 2130904218 };
  
  /**
   * Has 67 entries. Unlike the other ATTRS_16842948 arrays, it goes from 2130903698 to 2130903700
   * without 2130903699, an id found at position 2 of ATTRS_16842972_TO_2130904237.
   */
  public static final int[] ATTRS_16842948_TO_2130903826 = new int[] { 
      16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130903140, 
      2130903141, 2130903142, 2130903210, 2130903341, 2130903668, 2130903669, 2130903670, 2130903671, 2130903672, 2130903673, 
      2130903674, 2130903675, 2130903676, 2130903677, 2130903678, 2130903679, 2130903680, 2130903681, 2130903682, 2130903683, 
      2130903684, 2130903685, 2130903686, 2130903687, 2130903688, 2130903689, 2130903690, 2130903691, 2130903692, 2130903693, 
      2130903694, 2130903695, 2130903696, 2130903697, 2130903698, 2130903700, 2130903701, 2130903702, 2130903703, 2130903704, 
      2130903705, 2130903706, 2130903707, 2130903708, 2130903709, 2130903711, 2130903712, 2130903713, 2130903714, 2130903715, 
      2130903716, 2130903717, 2130903718, 2130903812, 2130903817, 2130903822, 2130903826 };
  
  public static final int[] ATTRS_16842927_TO_2130903984 = new int[] { 
      16842927, 16842948, 16843046, 16843047, 16843048, 2130903410, 2130903415, 2130903818, 2130903984 };
  
  public static final int[] ATTRS_16842931_TO_16843137 = new int[] { 16842931, 16842996, 16842997, 16843137 };
  
  public static final int[] ATTRS_2130903601_TO_2130904207 = new int[] { 2130903601, 2130903605, 2130904207 };
  
  public static final int[] ATTRS_16843436_TO_16843437 = new int[] { 16843436, 16843437 };
  
  public static final int[] ATTRS_2130903113_TO_2130903120 = new int[] { 2130903113, 2130903114, 2130903115, 2130903116, 2130903120 };
  
  public static final int[] ATTRS_2130903761_TO_2130903766 = new int[] { 2130903761, 2130903762, 2130903763, 2130903764, 2130903765, 2130903766 };
  
  public static final int[] ATTRS_16843296_TO_2130903996 = new int[] { 16843296, 16843916, 2130903434, 2130903993, 2130903994, 2130903995, 2130903996 };
  
  /**
   * Has 22 entries. Positions 17 and 18 hold the 2130903968 and 2130903976 pair, and positions 19
   * and 20 hold the 2130904033 and 2130904034 pair.
   */
  public static final int[] ATTRS_16842964_TO_2130904183 = new int[] { 
      16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903120, 2130903121, 2130903368, 2130903442, 
      2130903589, 2130903591, 2130903592, 2130903593, 2130903595, 2130903596, 2130903949, 2130903968, 2130903976, 2130904033, 
      2130904034, 2130904183 };
  
  /**
   * Has four entries, and each of positions 0 to 3 has an index constant here.
   */
  public static final int[] ATTRS_16842766_TO_2130903999 = new int[] { 16842766, 2130903215, 2130903966, 2130903999 };
  
  /**
   * Has 11 entries. Position 6 holds 2130903880.
   */
  public static final int[] ATTRS_16843277_TO_2130904263 = new int[] { 
      16843277, 2130903120, 2130903394, 2130903395, 2130903396, 2130903397, 2130903880, 2130903938, 2130904261, 2130904262, 
      2130904263 };
  
  /**
   * Has ten entries, and index constants exist for positions 0 to 9.
   */
  public static final int[] ATTRS_16843191_TO_2130903643 = new int[] { 
      16843191, 16843192, 16843193, 16843194, 2130903617, 2130903629, 2130903630, 2130903637, 2130903638, 2130903643 };
  
  /**
   * Has 13 entries. Positions 8 and 9 hold the 2130903968 and 2130903976 pair.
   */
  public static final int[] ATTRS_16843237_TO_2130904034 = new int[] { 
      16843237, 2130903202, 2130903217, 2130903219, 2130903220, 2130903221, 2130903222, 2130903949, 2130903968, 2130903976, 
      2130904024, 2130904033, 2130904034 };
  
  /**
   * Has 11 entries. ATTRS_2130903190_TO_2130904231 repeats its entries at positions 5 and 10.
   */
  public static final int[] ATTRS_16843015_TO_2130904231 = new int[] { 
      16843015, 2130903180, 2130903182, 2130903184, 2130903185, 2130903190, 2130903208, 2130903224, 2130903459, 2130903466, 
      2130904231 };
  
  public static final int[] ATTRS_2130904025_TO_2130904026 = new int[] { 2130904025, 2130904026 };
  
  public static final int[] ATTRS_2130903411_TO_2130903654 = new int[] { 2130903411, 2130903413, 2130903414, 2130903416, 2130903654 };
  
  public static final int[] ATTRS_2130903190_TO_2130904231 = new int[] { 2130903190, 2130904231 };
  
  /**
   * Its two ids also sit next to each other in many larger arrays, for example at positions 6 and
   * 7 of ATTRS_2130903569_TO_2130903976.
   */
  public static final int[] ATTRS_2130903968_TO_2130903976 = new int[] { 2130903968, 2130903976 };
  
  public static final int[] ATTRS_2130904143_TO_2130904204 = new int[] { 
      2130904143, 2130904144, 2130904145, 2130904146, 2130904202, 2130904203, 2130904204 };
  
  /**
   * Its last two entries equal the last two of ATTRS_16842804_TO_2130903729 below.
   */
  public static final int[] ATTRS_16843958_TO_2130903729 = new int[] { 16843958, 16844159, 2130903729 };
  
  public static final int[] ATTRS_16842804_TO_2130903729 = new int[] { 16842804, 16844159, 2130903729 };
  
  public static final int[] ATTRS_2130903120_TO_2130903646 = new int[] { 2130903120, 2130903253, 2130903646 };
  
  public static final int[] ATTRS_2130903751_TO_2130904168 = new int[] { 2130903751, 2130903753, 2130903874, 2130904042, 2130904168 };
  
  public static final int[] ATTRS_16842766_TO_16843232 = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
  
  /**
   * Has 23 entries. Positions 18 and 19 hold 2130903595 and 2130903596, which are at 14 and 15 in
   * ATTRS_16842964_TO_2130904183.
   */
  public static final int[] ATTRS_16842754_TO_2130904191 = new int[] { 
      16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 
      16843236, 16843237, 16843375, 2130903053, 2130903073, 2130903075, 2130903088, 2130903344, 2130903595, 2130903596, 
      2130903882, 2130903982, 2130904191 };
  
  public static final int[] ATTRS_16842926_TO_2130904035 = new int[] { 
      16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903929, 2130904035 };
  
  public static final int[] ATTRS_2130903827_TO_2130903832 = new int[] { 
      2130903827, 2130903828, 2130903829, 2130903830, 2130903831, 2130903832 };
  
  public static final int[] ATTRS_2130903093_TO_2130904212 = new int[] { 
      2130903093, 2130903421, 2130903864, 2130903866, 2130903910, 2130904212 };
  
  public static final int[] ATTRS_2130903885_TO_2130903888 = new int[] { 2130903885, 2130903888 };
  
  public static final int[] ATTRS_2130903096_TO_2130903987 = new int[] { 
      2130903096, 2130903381, 2130903660, 2130903833, 2130903865, 2130903987 };
  
  public static final int[] ATTRS_2130903398_TO_2130903661 = new int[] { 2130903398, 2130903661 };
  
  public static final int[] ATTRS_2130904084_TO_2130904086 = new int[] { 2130904084, 2130904085, 2130904086 };
  
  public static final int[] ATTRS_16843093_TO_2130903968 = new int[] { 16843093, 16843097, 16843173, 2130903757, 2130903968 };
  
  public static final int[] ATTRS_2130903076_TO_2130903819 = new int[] { 
      2130903076, 2130903120, 2130903442, 2130903615, 2130903616, 2130903621, 2130903622, 2130903626, 2130903627, 2130903628, 
      2130903640, 2130903641, 2130903642, 2130903643, 2130903651, 2130903819 };
  
  public static final int[] ATTRS_2130903569_TO_2130903976 = new int[] { 
      2130903569, 2130903624, 2130903821, 2130903893, 2130903898, 2130903900, 2130903968, 2130903976 };
  
  /**
   * Has 36 entries, with index constants reaching up to _INDEX_35 for the last one.
   */
  public static final int[] ATTRS_16842931_TO_2130904192 = new int[] { 
      16842931, 16842964, 16842973, 16843039, 2130903158, 2130903413, 2130903414, 2130903432, 2130903442, 2130903569, 
      2130903616, 2130903618, 2130903620, 2130903621, 2130903622, 2130903623, 2130903628, 2130903629, 2130903630, 2130903631, 
      2130903632, 2130903633, 2130903634, 2130903635, 2130903639, 2130903641, 2130903643, 2130903644, 2130903819, 2130903968, 
      2130903976, 2130904036, 2130904037, 2130904038, 2130904039, 2130904192 };
  
  public static final int[] ATTRS_2130903249_TO_2130904083 = new int[] { 2130903249, 2130904083 };
  
  public static final int[] ATTRS_2130903418_TO_2130904196 = new int[] { 
      2130903418, 2130903419, 2130903420, 2130903728, 2130903808, 2130903816, 2130903870, 2130903878, 2130903889, 2130904194, 
      2130904195, 2130904196 };
  
  public static final int[] ATTRS_16843126_TO_2130903890 = new int[] { 16843126, 16843465, 2130903890 };
  
  public static final int[] ATTRS_2130904021 = new int[] { 2130904021 };
  
  public static final int[] ATTRS_16842972_TO_2130904237 = new int[] { 16842972, 16843551, 2130903699, 2130903865, 2130904237 };
  
  public static final int[] ATTRS_2130903789 = new int[] { 2130903789 };
  
  public static final int[] ATTRS_2130903824_TO_2130904233 = new int[] { 2130903824, 2130904233 };
  
  public static final int[] ATTRS_2130903892_TO_2130903899 = new int[] { 2130903892, 2130903899 };
  
  public static final int[] ATTRS_16842948_TO_2130904012 = new int[] { 
      16842948, 16842987, 16842993, 2130903500, 2130903501, 2130903502, 2130903503, 2130903504, 2130903662, 2130903948, 
      2130904006, 2130904012 };
  
  public static final int[] ATTRS_2130903610 = new int[] { 2130903610 };
  
  public static final int[] ATTRS_2130903150 = new int[] { 2130903150 };
  
  /**
   * Has 13 entries. Positions 10 and 11 hold the 2130904033 and 2130904034 pair.
   */
  public static final int[] ATTRS_16842804_TO_2130904166 = new int[] { 
      16842804, 16843087, 16843088, 2130903120, 2130903399, 2130903401, 2130903442, 2130903560, 2130903577, 2130903874, 
      2130904033, 2130904034, 2130904166 };
  
  /**
   * Has 29 entries. Position 5 holds 16843296, which opens ATTRS_16843296_TO_2130903996.
   */
  public static final int[] ATTRS_16842804_TO_2130904238 = new int[] { 
      16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130903091, 2130903092, 2130903103, 
      2130903110, 2130903120, 2130903255, 2130903336, 2130903400, 2130903566, 2130903569, 2130903577, 2130903597, 2130903659, 
      2130903933, 2130903934, 2130903957, 2130903958, 2130903959, 2130904040, 2130904049, 2130904230, 2130904238 };
  
  /**
   * Has ten entries covering 2130903363 to 2130903373 except 2130903368.
   */
  public static final int[] ATTRS_2130903363_TO_2130903373 = new int[] { 
      2130903363, 2130903364, 2130903365, 2130903366, 2130903367, 2130903369, 2130903370, 2130903371, 2130903372, 2130903373 };
  
  /**
   * Has 11 entries. Positions 0 to 6 hold the full run 2130903351 to 2130903357.
   */
  public static final int[] ATTRS_2130903351_TO_2130904034 = new int[] { 
      2130903351, 2130903352, 2130903353, 2130903354, 2130903355, 2130903356, 2130903357, 2130903968, 2130903976, 2130904033, 
      2130904034 };
  
  /**
   * Eight entries. The OF_8 suffix separates it from the ten-entry array with the same end ids.
   */
  public static final int[] ATTRS_16843039_TO_2130903976_OF_8 = new int[] { 
      16843039, 16843040, 16843840, 2130903120, 2130903145, 2130903362, 2130903968, 2130903976 };
  
  /**
   * Has 30 entries, including the consecutive ids 2130904140 to 2130904142 and 2130904147 to
   * 2130904149.
   */
  public static final int[] ATTRS_16842766_TO_2130904207 = new int[] { 
      16842766, 16842788, 16843078, 16843486, 16843487, 2130903567, 2130903568, 2130903649, 2130903650, 2130903825, 
      2130904140, 2130904141, 2130904142, 2130904147, 2130904148, 2130904149, 2130904153, 2130904154, 2130904155, 2130904156, 
      2130904157, 2130904161, 2130904162, 2130904163, 2130904198, 2130904199, 2130904200, 2130904205, 2130904206, 2130904207 };
  
  public static final int[] ATTRS_2130904002_TO_2130904004 = new int[] { 2130904002, 2130904003, 2130904004 };
  
  /**
   * Ten entries. Only positions 0 and the last two match the OF_8 array's positions 0, 6 and 7.
   */
  public static final int[] ATTRS_16843039_TO_2130903976_OF_10 = new int[] { 
      16843039, 2130903074, 2130903094, 2130903117, 2130903120, 2130903121, 2130903442, 2130903809, 2130903968, 2130903976 };
  
  public static final int[] ATTRS_16842930_TO_2130903924 = new int[] { 16842930, 16843126, 16843131, 16843362, 2130903924 };
  
  public static final int[] ATTRS_16842960_TO_2130903342 = new int[] { 16842960, 2130903342 };
  
  /**
   * Has the same six ids in the same order as ATTRS_16843036_TO_16843533, but it is a separate
   * array object, so == between them is false while Arrays.equals is true.
   */
  public static final int[] DUPLICATE_ATTRS_16843036_TO_16843533 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
  
  public static final int[] ATTRS_16843161 = new int[] { 16843161 };
  
  public static final int[] ATTRS_2130903402 = new int[] { 2130903402 };
  
  public static final int[] ATTRS_16843044_TO_2130904210 = new int[] { 
      16843044, 16843045, 16843074, 2130903988, 2130904010, 2130904050, 2130904051, 2130904053, 2130904150, 2130904151, 
      2130904152, 2130904197, 2130904209, 2130904210 };
  
  public static final int[] ATTRS_2130904231 = new int[] { 2130904231 };
  
  public static final int[] ATTRS_16842754_TO_16843087 = new int[] { 16842754, 16842994, 16843087 };
  
  /**
   * Has 27 entries, from 2130904054 to 2130904082 without 2130904076 and 2130904079. Position 22
   * holds 2130904077, and position 24 holds 2130904080.
   */
  public static final int[] ATTRS_2130904054_TO_2130904082 = new int[] { 
      2130904054, 2130904055, 2130904056, 2130904057, 2130904058, 2130904059, 2130904060, 2130904061, 2130904062, 2130904063, 
      2130904064, 2130904065, 2130904066, 2130904067, 2130904068, 2130904069, 2130904070, 2130904071, 2130904072, 2130904073, 
      2130904074, 2130904075, 2130904077, 2130904078, 2130904080, 2130904081, 2130904082 };
  
  /**
   * Has 16 entries. Index constants go up to _INDEX_14, which reads 2130904087.
   */
  public static final int[] ATTRS_16842901_TO_2130904136 = new int[] { 
      16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 
      16843692, 16844165, 2130903542, 2130903551, 2130904087, 2130904136 };
  
  public static final int[] ATTRS_2130904131 = new int[] { 2130904131 };
  
  /**
   * Has 74 entries, the most of any array that has index constants here. Position 73 holds
   * 2130904048.
   */
  public static final int[] ATTRS_16842766_TO_2130904048 = new int[] { 
      16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130903163, 2130903164, 2130903165, 
      2130903166, 2130903167, 2130903168, 2130903169, 2130903170, 2130903171, 2130903172, 2130903173, 2130903374, 2130903375, 
      2130903376, 2130903377, 2130903378, 2130903379, 2130903382, 2130903383, 2130903448, 2130903449, 2130903450, 2130903451, 
      2130903452, 2130903453, 2130903454, 2130903455, 2130903460, 2130903461, 2130903462, 2130903463, 2130903464, 2130903465, 
      2130903467, 2130903468, 2130903471, 2130903571, 2130903572, 2130903573, 2130903574, 2130903580, 2130903581, 2130903582, 
      2130903583, 2130903905, 2130903906, 2130903907, 2130903908, 2130903909, 2130903918, 2130903919, 2130903920, 2130903926, 
      2130903927, 2130903928, 2130903968, 2130903976, 2130904014, 2130904015, 2130904016, 2130904017, 2130904018, 2130904019, 
      2130904020, 2130904046, 2130904047, 2130904048 };
  
  public static final int[] ATTRS_16842804_TO_2130903457 = new int[] { 16842804, 2130903456, 2130903457 };
  
  /**
   * Has 30 entries. Positions 5 to 10 hold 2130903345 to 2130903350, which also fill positions 3
   * to 8 of ATTRS_2130903111_TO_2130904182_OF_29.
   */
  public static final int[] ATTRS_16842927_TO_2130904180 = new int[] { 
      16842927, 16843072, 2130903181, 2130903263, 2130903264, 2130903345, 2130903346, 2130903347, 2130903348, 2130903349, 
      2130903350, 2130903750, 2130903752, 2130903810, 2130903819, 2130903872, 2130903873, 2130903924, 2130904041, 2130904043, 
      2130904044, 2130904167, 2130904171, 2130904172, 2130904173, 2130904174, 2130904175, 2130904176, 2130904179, 2130904180 };
  
  /**
   * Nine entries. Its last two are 2130903120 and 2130903985.
   */
  public static final int[] ATTRS_16842804_TO_2130903985 = new int[] { 
      16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903120, 2130903985 };
  
  /**
   * Eleven entries, which match positions 1 to 11 of ATTRS_16843551_TO_2130904214.
   */
  public static final int[] ATTRS_16843552_TO_16843840 = new int[] { 
      16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 
      16843840 };
  
  /**
   * Has 11 entries, opening with 16842960.
   */
  public static final int[] ATTRS_16842960_TO_2130904213 = new int[] { 
      16842960, 2130903109, 2130903339, 2130903340, 2130903437, 2130903661, 2130903862, 2130903910, 2130904013, 2130904211, 
      2130904213 };
  
  public static final int[] ATTRS_2130903342_TO_2130903946 = new int[] { 2130903342, 2130903943, 2130903944, 2130903945, 2130903946 };
  
  public static final int[] ATTRS_16842752_TO_2130904138 = new int[] { 16842752, 16842970, 2130903894, 2130903897, 2130904138 };
  
  /**
   * Three entries. The last two, 2130903120 and 2130903121, are also positions 6 and 7 of
   * ATTRS_16842964_TO_2130904183.
   */
  public static final int[] ATTRS_16842964_TO_2130903121 = new int[] { 16842964, 2130903120, 2130903121 };
  
  /**
   * A one-entry array. Its id opens the ATTRS_16842948 arrays and is at position 1 of
   * ATTRS_16842927_TO_2130903984.
   */
  public static final int[] ATTRS_16842948 = new int[] { 16842948 };
  
  /**
   * Three entries. Position 0 is 16842960, which is also position 0 of ATTRS_16842960_TO_16843161,
   * ATTRS_16842960_TO_2130903342 and ATTRS_16842960_TO_2130904213.
   */
  public static final int[] ATTRS_16842960_TO_16842995 = new int[] { 16842960, 16842994, 16842995 };
}
