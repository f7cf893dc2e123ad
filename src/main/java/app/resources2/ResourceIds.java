/*
 * Holds attribute-id tables as static int arrays, and for some of them named int constants that
 * give the position of one entry inside that array. An index constant resArray_N_index_V always
 * has the value V and only has meaning against resArray_N, so reading
 * resArray_N[resArray_N_index_V] gets the entry that constant names. Each index constant shown
 * lies inside the length of its array, so such a read cannot go out of bounds as long as the
 * arrays keep their present order and length. The class has no methods and no state beyond these
 * constants and arrays. Most arrays have no index constants at all, and several arrays with
 * constants do not have one for every position.
 */
package app.resources2;

/**
 * Styleable attribute tables. Each {@code resArray_N} holds attribute resource ids; each
 * {@code resArray_N_index_V} is the position V of an attribute inside {@code resArray_N}.
 */
public final class ResourceIds {
    /**
     * resArray_20 has 27 entries and its constants cover positions 0 to 26 with no gap. This block
     * holds 0 to 19 and the rest (20 to 26) follow further down. For example, resArray_20_index_18
     * is 18, and resArray_20[18] is 2130969241, the first entry after the run of eighteen lower
     * values that open the array.
     */
    public static final int resArray_20_index_0 = 0;
    public static final int resArray_20_index_1 = 1;
    public static final int resArray_20_index_2 = 2;
    public static final int resArray_20_index_3 = 3;
    public static final int resArray_20_index_4 = 4;
    public static final int resArray_20_index_5 = 5;
    public static final int resArray_20_index_6 = 6;
    public static final int resArray_20_index_7 = 7;
    public static final int resArray_20_index_8 = 8;
    public static final int resArray_20_index_9 = 9;
    public static final int resArray_20_index_10 = 10;
    public static final int resArray_20_index_11 = 11;
    public static final int resArray_20_index_12 = 12;
    public static final int resArray_20_index_13 = 13;
    public static final int resArray_20_index_14 = 14;
    public static final int resArray_20_index_15 = 15;
    public static final int resArray_20_index_16 = 16;
    public static final int resArray_20_index_17 = 17;
    public static final int resArray_20_index_18 = 18;
    /**
     * Each index constant is a static final int set from a literal, which makes it a compile-time
     * constant in Java. Code in other classes that uses it gets the number inlined at its own
     * compile time, so after renumbering a constant every class that reads it must be rebuilt, or
     * it keeps the old position.
     */
    public static final int resArray_20_index_19 = 19;
    /**
     * resArray_11 has 9 entries and these constants cover all of them, 0 to 8. For example,
     * resArray_11_index_3 is 3 and picks 2130969099. That same value sits at position 6 in
     * resArray_121 and at position 9 in resArray_75, so an index constant cannot be carried over
     * from one array to another.
     */
    public static final int resArray_11_index_0 = 0;
    public static final int resArray_11_index_1 = 1;
    public static final int resArray_11_index_2 = 2;
    public static final int resArray_11_index_3 = 3;
    public static final int resArray_11_index_4 = 4;
    public static final int resArray_11_index_5 = 5;
    public static final int resArray_11_index_6 = 6;
    public static final int resArray_11_index_7 = 7;
    public static final int resArray_11_index_8 = 8;
    /**
     * resArray_13 has exactly three entries and these three constants name each one. Adding an
     * entry to the front of resArray_13 would shift all three positions by one, so each constant
     * would then select its neighbour's value.
     */
    public static final int resArray_13_index_0 = 0;
    public static final int resArray_13_index_1 = 1;
    public static final int resArray_13_index_2 = 2;
    /**
     * From here on, the index constants of many different arrays are declared interleaved. The
     * order of declaration has no effect, because each one is set from a literal and refers to
     * nothing else. To find all the constants of one array, search for its resArray_N_index_
     * prefix instead of reading a block.
     */
    public static final int resArray_24_index_12 = 12;
    /**
     * resArray_30 has 42 entries, and its constants are declared across this file for positions 0
     * to 41. No constant names position 38. As a worked case, resArray_30_index_33 is 33, and
     * resArray_30[33] is 2130969231.
     */
    public static final int resArray_30_index_33 = 33;
    /**
     * resArray_74 has seven entries and its constants 0 to 6 cover all of them, spread through the
     * interleaved section. resArray_74_index_0 picks 16843296, and resArray_74_index_6 picks
     * 2130969717, the last entry.
     */
    public static final int resArray_74_index_0 = 0;
    /**
     * resArray_78 has ten entries and its constants 0 to 9 cover all of them. Here
     * resArray_78_index_8 is 8 and selects 2130969299. The four lower values at positions 0 to 3
     * are reached by resArray_78_index_0 to index_3.
     */
    public static final int resArray_78_index_8 = 8;
    /**
     * resArray_116 has ten entries and its constants 0 to 9 name each one. resArray_116_index_5
     * selects 2130969023, not 2130969022, because the array goes from 2130969021 at position 4
     * straight to 2130969023. An index counts slots in the array, not steps in the id values.
     */
    public static final int resArray_116_index_5 = 5;
    /**
     * resArray_133 has 74 entries. Its constants run from 0 to 61 and then from 64 to 73, and they
     * are declared in two interleaved streams that meet near the end of this section.
     * resArray_133_index_1 selects 16842906.
     */
    public static final int resArray_133_index_1 = 1;
    /**
     * resArray_133_index_53 selects 2130969607. Positions 51 to 55 of resArray_133 hold the five
     * consecutive values 2130969605 to 2130969609, so position 53 is the middle one.
     */
    public static final int resArray_133_index_53 = 53;
    public static final int resArray_24_index_13 = 13;
    public static final int resArray_30_index_34 = 34;
    public static final int resArray_74_index_1 = 1;
    public static final int resArray_78_index_9 = 9;
    public static final int resArray_116_index_6 = 6;
    public static final int resArray_133_index_2 = 2;
    public static final int resArray_133_index_54 = 54;
    public static final int resArray_24_index_14 = 14;
    public static final int resArray_30_index_35 = 35;
    public static final int resArray_74_index_2 = 2;
    public static final int resArray_116_index_7 = 7;
    public static final int resArray_133_index_3 = 3;
    public static final int resArray_133_index_55 = 55;
    public static final int resArray_24_index_15 = 15;
    public static final int resArray_30_index_36 = 36;
    public static final int resArray_74_index_3 = 3;
    /**
     * resArray_79 has 13 entries. Its constants name positions 0 to 7 and then 11 and 12, and no
     * constant names positions 8, 9 or 10. resArray_79_index_0 picks 16843237, the only value in
     * that array below 2130968828.
     */
    public static final int resArray_79_index_0 = 0;
    public static final int resArray_116_index_8 = 8;
    public static final int resArray_133_index_4 = 4;
    public static final int resArray_133_index_56 = 56;
    public static final int resArray_24_index_16 = 16;
    public static final int resArray_30_index_37 = 37;
    public static final int resArray_74_index_4 = 4;
    public static final int resArray_79_index_1 = 1;
    public static final int resArray_116_index_9 = 9;
    public static final int resArray_133_index_5 = 5;
    public static final int resArray_133_index_57 = 57;
    public static final int resArray_24_index_17 = 17;
    public static final int resArray_30_index_39 = 39;
    public static final int resArray_74_index_5 = 5;
    public static final int resArray_79_index_2 = 2;
    public static final int resArray_133_index_6 = 6;
    public static final int resArray_133_index_58 = 58;
    public static final int resArray_24_index_18 = 18;
    public static final int resArray_30_index_40 = 40;
    /**
     * resArray_49 has two entries, and resArray_49_index_0 and resArray_49_index_1 cover both.
     * resArray_51 holds only 2130968759, which is also resArray_49[0], but it has its own constant
     * because positions are counted per array.
     */
    public static final int resArray_49_index_0 = 0;
    public static final int resArray_74_index_6 = 6;
    public static final int resArray_79_index_3 = 3;
    /**
     * resArray_99 has five entries and its constants 0 to 4 cover all of them. resArray_99_index_4
     * selects 2130969690, the last and largest entry. That value is also found in many other
     * arrays at other positions.
     */
    public static final int resArray_99_index_0 = 0;
    public static final int resArray_133_index_7 = 7;
    public static final int resArray_133_index_59 = 59;
    public static final int resArray_24_index_19 = 19;
    public static final int resArray_30_index_41 = 41;
    public static final int resArray_49_index_1 = 1;
    public static final int resArray_79_index_4 = 4;
    public static final int resArray_99_index_1 = 1;
    /**
     * resArray_118 has eight entries, but constants exist only for positions 2 to 6. Here
     * resArray_118_index_2 is 2 and picks 16843840. Positions 0, 1 and 7 can be read only with a
     * literal number.
     */
    public static final int resArray_118_index_2 = 2;
    public static final int resArray_133_index_8 = 8;
    public static final int resArray_133_index_60 = 60;
    public static final int resArray_24_index_20 = 20;
    /**
     * resArray_75 has 22 entries. Its constants cover 0 to 16 and 19 to 21, and no constant names
     * position 17 or 18. resArray_75_index_0 picks 16842964, which is also position 0 of
     * resArray_11 and of resArray_102.
     */
    public static final int resArray_75_index_0 = 0;
    public static final int resArray_79_index_5 = 5;
    public static final int resArray_99_index_2 = 2;
    public static final int resArray_118_index_3 = 3;
    public static final int resArray_133_index_9 = 9;
    public static final int resArray_133_index_61 = 61;
    public static final int resArray_24_index_21 = 21;
    /**
     * resArray_50 has 17 entries. Its constants name positions 0 to 12 and then 15 and 16.
     * resArray_50_index_0 selects 16842766, and resArray_50_index_16 selects 2130969968, the last
     * entry.
     */
    public static final int resArray_50_index_0 = 0;
    public static final int resArray_75_index_1 = 1;
    public static final int resArray_79_index_6 = 6;
    public static final int resArray_99_index_3 = 3;
    public static final int resArray_118_index_4 = 4;
    public static final int resArray_133_index_10 = 10;
    /**
     * resArray_133_index_64 is 64. It is the first constant after the gap at positions 62 and 63,
     * which hold 2130969690 and 2130969698 in resArray_133. Positions 64 to 70 hold the seven
     * consecutive values 2130969740 to 2130969746.
     */
    public static final int resArray_133_index_64 = 64;
    /**
     * resArray_24 has 24 entries. Its constants cover 0 to 21 and 23, and no constant names
     * position 22. resArray_24_index_23 picks 2130969702, the last entry, so any entry appended to
     * resArray_24 would need a new constant of 24.
     */
    public static final int resArray_24_index_23 = 23;
    public static final int resArray_50_index_1 = 1;
    public static final int resArray_75_index_2 = 2;
    public static final int resArray_79_index_7 = 7;
    public static final int resArray_99_index_4 = 4;
    public static final int resArray_118_index_5 = 5;
    public static final int resArray_133_index_11 = 11;
    public static final int resArray_133_index_65 = 65;
    /**
     * resArray_33 has two entries and these two constants name both. resArray_33_index_0 selects
     * 2130968891, and resArray_33_index_1 selects 2130968894.
     */
    public static final int resArray_33_index_0 = 0;
    public static final int resArray_50_index_2 = 2;
    public static final int resArray_75_index_3 = 3;
    /**
     * resArray_79_index_11 is 11 and selects 2130969759. resArray_79_index_12 selects 2130969760.
     * These two values also sit at positions 19 and 20 of resArray_75, so the same ids have
     * different index constants in each array.
     */
    public static final int resArray_79_index_11 = 11;
    public static final int resArray_118_index_6 = 6;
    public static final int resArray_133_index_12 = 12;
    public static final int resArray_133_index_66 = 66;
    public static final int resArray_33_index_1 = 1;
    public static final int resArray_50_index_3 = 3;
    public static final int resArray_75_index_4 = 4;
    public static final int resArray_79_index_12 = 12;
    /**
     * resArray_100 has 16 entries and its constants cover all of them, 0 to 15.
     * resArray_100_index_2 selects 2130969099, and resArray_100_index_15 selects 2130969509.
     */
    public static final int resArray_100_index_0 = 0;
    public static final int resArray_133_index_13 = 13;
    public static final int resArray_133_index_67 = 67;
    public static final int resArray_50_index_4 = 4;
    public static final int resArray_75_index_5 = 5;
    public static final int resArray_100_index_1 = 1;
    public static final int resArray_133_index_14 = 14;
    public static final int resArray_133_index_68 = 68;
    /**
     * resArray_27_index_3 is the only index constant for resArray_27, which has 13 entries.
     * Counting from 16843071 at position 0, position 3 holds 2130968826.
     */
    public static final int resArray_27_index_3 = 3;
    public static final int resArray_34_index_0 = 0;
    public static final int resArray_50_index_5 = 5;
    public static final int resArray_75_index_6 = 6;
    /**
     * resArray_80 has 11 entries. Its constants name every position from 0 to 10 except 5.
     * resArray_80_index_0 selects 16843015, which is also position 0 of resArray_38.
     */
    public static final int resArray_80_index_0 = 0;
    public static final int resArray_100_index_2 = 2;
    public static final int resArray_133_index_15 = 15;
    public static final int resArray_133_index_69 = 69;
    public static final int resArray_34_index_1 = 1;
    public static final int resArray_50_index_6 = 6;
    public static final int resArray_75_index_7 = 7;
    public static final int resArray_80_index_1 = 1;
    public static final int resArray_100_index_3 = 3;
    /**
     * resArray_121 has ten entries and its constants 0 to 9 name all of them. resArray_121_index_6
     * selects 2130969099, and resArray_121_index_9 selects 2130969698.
     */
    public static final int resArray_121_index_0 = 0;
    public static final int resArray_133_index_16 = 16;
    public static final int resArray_133_index_70 = 70;
    /**
     * resArray_28 has eleven entries, and resArray_28_index_0 is its only index constant. It
     * selects 2130968833, the first of eleven consecutive values.
     */
    public static final int resArray_28_index_0 = 0;
    public static final int resArray_34_index_2 = 2;
    public static final int resArray_50_index_7 = 7;
    public static final int resArray_75_index_8 = 8;
    public static final int resArray_80_index_2 = 2;
    public static final int resArray_100_index_4 = 4;
    public static final int resArray_121_index_1 = 1;
    public static final int resArray_133_index_17 = 17;
    public static final int resArray_133_index_71 = 71;
    public static final int resArray_50_index_8 = 8;
    public static final int resArray_75_index_9 = 9;
    public static final int resArray_80_index_3 = 3;
    public static final int resArray_100_index_5 = 5;
    public static final int resArray_121_index_2 = 2;
    public static final int resArray_133_index_18 = 18;
    public static final int resArray_133_index_72 = 72;
    /**
     * resArray_35 has 24 entries and its constants 0 to 23 cover all of them with no gap.
     * resArray_35_index_3 selects 2130969012. Positions 4 to 11 hold the eight consecutive values
     * 2130969130 to 2130969137.
     */
    public static final int resArray_35_index_0 = 0;
    public static final int resArray_50_index_9 = 9;
    public static final int resArray_75_index_10 = 10;
    public static final int resArray_80_index_4 = 4;
    public static final int resArray_100_index_6 = 6;
    public static final int resArray_121_index_3 = 3;
    public static final int resArray_133_index_19 = 19;
    public static final int resArray_133_index_73 = 73;
    public static final int resArray_30_index_0 = 0;
    public static final int resArray_35_index_1 = 1;
    public static final int resArray_50_index_10 = 10;
    public static final int resArray_75_index_11 = 11;
    public static final int resArray_80_index_6 = 6;
    public static final int resArray_100_index_7 = 7;
    public static final int resArray_121_index_4 = 4;
    public static final int resArray_133_index_20 = 20;
    public static final int resArray_30_index_1 = 1;
    public static final int resArray_35_index_2 = 2;
    public static final int resArray_50_index_11 = 11;
    public static final int resArray_75_index_12 = 12;
    public static final int resArray_80_index_7 = 7;
    public static final int resArray_100_index_8 = 8;
    public static final int resArray_121_index_5 = 5;
    public static final int resArray_133_index_21 = 21;
    /**
     * resArray_134 has three entries and these three constants name each one. resArray_134_index_0
     * picks 16842804, which is also position 0 of resArray_17, resArray_18, resArray_30 and
     * resArray_87.
     */
    public static final int resArray_134_index_0 = 0;
    public static final int resArray_30_index_2 = 2;
    public static final int resArray_35_index_3 = 3;
    public static final int resArray_50_index_12 = 12;
    public static final int resArray_75_index_13 = 13;
    public static final int resArray_80_index_8 = 8;
    public static final int resArray_100_index_9 = 9;
    public static final int resArray_121_index_6 = 6;
    public static final int resArray_133_index_22 = 22;
    public static final int resArray_134_index_1 = 1;
    public static final int resArray_30_index_3 = 3;
    public static final int resArray_35_index_4 = 4;
    public static final int resArray_50_index_15 = 15;
    public static final int resArray_75_index_14 = 14;
    public static final int resArray_80_index_9 = 9;
    public static final int resArray_100_index_10 = 10;
    public static final int resArray_121_index_7 = 7;
    public static final int resArray_133_index_23 = 23;
    public static final int resArray_134_index_2 = 2;
    public static final int resArray_30_index_4 = 4;
    public static final int resArray_35_index_5 = 5;
    public static final int resArray_50_index_16 = 16;
    public static final int resArray_75_index_15 = 15;
    public static final int resArray_80_index_10 = 10;
    public static final int resArray_100_index_11 = 11;
    public static final int resArray_121_index_8 = 8;
    public static final int resArray_133_index_24 = 24;
    public static final int resArray_30_index_5 = 5;
    public static final int resArray_35_index_6 = 6;
    public static final int resArray_75_index_16 = 16;
    public static final int resArray_100_index_12 = 12;
    public static final int resArray_121_index_9 = 9;
    public static final int resArray_133_index_25 = 25;
    public static final int resArray_30_index_6 = 6;
    public static final int resArray_35_index_7 = 7;
    public static final int resArray_51_index_0 = 0;
    public static final int resArray_75_index_19 = 19;
    public static final int resArray_100_index_13 = 13;
    public static final int resArray_133_index_26 = 26;
    /**
     * This is the rest of the resArray_20 block, positions 20 to 26. resArray_20_index_26 is the
     * last valid position, because resArray_20 has 27 entries. resArray_20_index_20 selects
     * 2130969313.
     */
    public static final int resArray_20_index_20 = 20;
    public static final int resArray_30_index_7 = 7;
    public static final int resArray_35_index_8 = 8;
    public static final int resArray_75_index_20 = 20;
    public static final int resArray_100_index_14 = 14;
    public static final int resArray_133_index_27 = 27;
    public static final int resArray_20_index_21 = 21;
    public static final int resArray_30_index_8 = 8;
    public static final int resArray_35_index_9 = 9;
    public static final int resArray_75_index_21 = 21;
    /**
     * resArray_83 has two entries, 2130968812 and 2130969970, and these two constants name both.
     * resArray_128 holds only 2130969970 and has no index constant, so that value is reached there
     * by position 0 directly.
     */
    public static final int resArray_83_index_0 = 0;
    public static final int resArray_100_index_15 = 15;
    public static final int resArray_133_index_28 = 28;
    public static final int resArray_20_index_22 = 22;
    public static final int resArray_30_index_9 = 9;
    public static final int resArray_35_index_10 = 10;
    public static final int resArray_83_index_1 = 1;
    public static final int resArray_133_index_29 = 29;
    public static final int resArray_20_index_23 = 23;
    public static final int resArray_30_index_10 = 10;
    public static final int resArray_35_index_11 = 11;
    /**
     * resArray_76 has four entries and its constants 0 to 3 cover all of them. resArray_76_index_0
     * selects 16842766, and resArray_76_index_3 selects 2130969720.
     */
    public static final int resArray_76_index_0 = 0;
    public static final int resArray_133_index_30 = 30;
    public static final int resArray_20_index_24 = 24;
    public static final int resArray_30_index_11 = 11;
    public static final int resArray_35_index_12 = 12;
    /**
     * resArray_55 has three entries and these three constants name each one. resArray_55_index_2
     * selects 2130969213.
     */
    public static final int resArray_55_index_0 = 0;
    public static final int resArray_76_index_1 = 1;
    /**
     * resArray_84 holds just 2130969690 and 2130969698, and these two constants cover both. The
     * same pair sits at the end of, or inside, many longer arrays here at other positions.
     */
    public static final int resArray_84_index_0 = 0;
    public static final int resArray_133_index_31 = 31;
    public static final int resArray_20_index_25 = 25;
    public static final int resArray_30_index_12 = 12;
    public static final int resArray_35_index_13 = 13;
    public static final int resArray_55_index_1 = 1;
    public static final int resArray_76_index_2 = 2;
    public static final int resArray_84_index_1 = 1;
    public static final int resArray_133_index_32 = 32;
    public static final int resArray_20_index_26 = 26;
    public static final int resArray_30_index_13 = 13;
    public static final int resArray_35_index_14 = 14;
    public static final int resArray_55_index_2 = 2;
    public static final int resArray_76_index_3 = 3;
    public static final int resArray_133_index_33 = 33;
    public static final int resArray_30_index_14 = 14;
    public static final int resArray_35_index_15 = 15;
    public static final int resArray_133_index_34 = 34;
    public static final int resArray_30_index_15 = 15;
    public static final int resArray_35_index_16 = 16;
    /**
     * resArray_77 has 11 entries. Its constants name positions 1 to 5 and 7 to 10. No constant
     * names position 0 (16843277) or position 6 (2130969580). resArray_77_index_1 selects
     * 2130968735.
     */
    public static final int resArray_77_index_1 = 1;
    /**
     * resArray_86 and resArray_87 both have three entries and the same values at positions 1 and
     * 2, 16844159 and 2130969397. They differ only at position 0. The constants of each array
     * cover positions 0 to 2.
     */
    public static final int resArray_86_index_0 = 0;
    public static final int resArray_133_index_35 = 35;
    public static final int resArray_30_index_16 = 16;
    public static final int resArray_35_index_17 = 17;
    public static final int resArray_77_index_2 = 2;
    public static final int resArray_86_index_1 = 1;
    /**
     * resArray_131 has 16 entries. Its constants name positions 0 to 10, then 12 and 14, and no
     * constant names positions 11, 13 or 15. resArray_131_index_12 selects 2130969200.
     */
    public static final int resArray_131_index_0 = 0;
    public static final int resArray_133_index_36 = 36;
    /**
     * resArray_23 has five entries, but constants exist only for positions 0 to 2.
     * resArray_23_index_2 selects 2130969280.
     */
    public static final int resArray_23_index_0 = 0;
    public static final int resArray_30_index_17 = 17;
    public static final int resArray_35_index_18 = 18;
    public static final int resArray_77_index_3 = 3;
    public static final int resArray_86_index_2 = 2;
    /**
     * resArray_108 holds a single value, 2130969479, and resArray_108_index_0 is its only valid
     * position. The same value is at position 1 of resArray_34.
     */
    public static final int resArray_108_index_0 = 0;
    public static final int resArray_131_index_1 = 1;
    public static final int resArray_133_index_37 = 37;
    public static final int resArray_23_index_1 = 1;
    public static final int resArray_30_index_18 = 18;
    public static final int resArray_35_index_19 = 19;
    public static final int resArray_77_index_4 = 4;
    public static final int resArray_131_index_2 = 2;
    public static final int resArray_133_index_38 = 38;
    public static final int resArray_23_index_2 = 2;
    public static final int resArray_30_index_19 = 19;
    public static final int resArray_35_index_20 = 20;
    public static final int resArray_77_index_5 = 5;
    public static final int resArray_87_index_0 = 0;
    public static final int resArray_131_index_3 = 3;
    public static final int resArray_133_index_39 = 39;
    public static final int resArray_30_index_20 = 20;
    public static final int resArray_35_index_21 = 21;
    public static final int resArray_77_index_7 = 7;
    public static final int resArray_87_index_1 = 1;
    public static final int resArray_131_index_4 = 4;
    public static final int resArray_133_index_40 = 40;
    /**
     * resArray_24_index_0 is 0 and selects 16843039. resArray_24 opens with the same three values
     * as resArray_118, 16843039, 16843040 and 16843840, but the two arrays differ after position
     * 4.
     */
    public static final int resArray_24_index_0 = 0;
    public static final int resArray_30_index_21 = 21;
    public static final int resArray_35_index_22 = 22;
    public static final int resArray_77_index_8 = 8;
    public static final int resArray_87_index_2 = 2;
    /**
     * resArray_111 has twelve entries, and resArray_111_index_0 is its only index constant. It
     * selects 16842948, which is also position 0 of resArray_39, resArray_40, resArray_42 and
     * resArray_67.
     */
    public static final int resArray_111_index_0 = 0;
    public static final int resArray_131_index_5 = 5;
    public static final int resArray_133_index_41 = 41;
    public static final int resArray_24_index_1 = 1;
    public static final int resArray_30_index_22 = 22;
    public static final int resArray_35_index_23 = 23;
    public static final int resArray_77_index_9 = 9;
    public static final int resArray_131_index_6 = 6;
    public static final int resArray_133_index_42 = 42;
    public static final int resArray_24_index_2 = 2;
    public static final int resArray_30_index_23 = 23;
    public static final int resArray_77_index_10 = 10;
    public static final int resArray_131_index_7 = 7;
    public static final int resArray_133_index_43 = 43;
    public static final int resArray_24_index_3 = 3;
    public static final int resArray_30_index_24 = 24;
    /**
     * resArray_36 has two entries and these two constants name both, 2130969327 at position 0 and
     * 2130969328 at position 1.
     */
    public static final int resArray_36_index_0 = 0;
    /**
     * resArray_89 has five entries and its constants 0 to 4 cover all of them. resArray_89_index_2
     * selects 2130969574.
     */
    public static final int resArray_89_index_0 = 0;
    /**
     * resArray_113 holds a single value, 2130968766, so resArray_113_index_0 is the only position
     * that does not go out of bounds.
     */
    public static final int resArray_113_index_0 = 0;
    public static final int resArray_131_index_8 = 8;
    public static final int resArray_133_index_44 = 44;
    public static final int resArray_24_index_4 = 4;
    public static final int resArray_30_index_25 = 25;
    public static final int resArray_36_index_1 = 1;
    public static final int resArray_78_index_0 = 0;
    public static final int resArray_89_index_1 = 1;
    public static final int resArray_131_index_9 = 9;
    public static final int resArray_133_index_45 = 45;
    public static final int resArray_24_index_5 = 5;
    public static final int resArray_30_index_26 = 26;
    public static final int resArray_78_index_1 = 1;
    public static final int resArray_89_index_2 = 2;
    public static final int resArray_131_index_10 = 10;
    public static final int resArray_133_index_46 = 46;
    public static final int resArray_24_index_6 = 6;
    public static final int resArray_30_index_27 = 27;
    public static final int resArray_78_index_2 = 2;
    public static final int resArray_89_index_3 = 3;
    /**
     * resArray_131_index_12 comes right after index_10 in the resArray_131 stream. The two
     * constants declared after it are index_14 and then index_10 again only for other arrays, so
     * this array ends its constants at 14 while position 15 holds 2130969869.
     */
    public static final int resArray_131_index_12 = 12;
    public static final int resArray_133_index_47 = 47;
    public static final int resArray_24_index_7 = 7;
    public static final int resArray_30_index_28 = 28;
    public static final int resArray_78_index_3 = 3;
    public static final int resArray_89_index_4 = 4;
    public static final int resArray_116_index_0 = 0;
    public static final int resArray_131_index_14 = 14;
    public static final int resArray_133_index_48 = 48;
    public static final int resArray_24_index_8 = 8;
    public static final int resArray_30_index_29 = 29;
    public static final int resArray_78_index_4 = 4;
    public static final int resArray_116_index_1 = 1;
    public static final int resArray_133_index_49 = 49;
    public static final int resArray_24_index_9 = 9;
    public static final int resArray_30_index_30 = 30;
    public static final int resArray_78_index_5 = 5;
    public static final int resArray_116_index_2 = 2;
    /**
     * resArray_132 holds a single value, 2130969864, and resArray_132_index_0 is its only
     * constant.
     */
    public static final int resArray_132_index_0 = 0;
    public static final int resArray_133_index_50 = 50;
    public static final int resArray_24_index_10 = 10;
    public static final int resArray_30_index_31 = 31;
    public static final int resArray_78_index_6 = 6;
    public static final int resArray_116_index_3 = 3;
    public static final int resArray_133_index_51 = 51;
    public static final int resArray_24_index_11 = 11;
    public static final int resArray_30_index_32 = 32;
    public static final int resArray_78_index_7 = 7;
    public static final int resArray_116_index_4 = 4;
    /**
     * resArray_133_index_0 selects 16842766. It closes the index constants, which join into the
     * complete 0 to 61 and 64 to 73 sets of resArray_133.
     */
    public static final int resArray_133_index_0 = 0;
    public static final int resArray_133_index_52 = 52;
    /**
     * From here the arrays themselves are declared. Each index constant above depends on the order
     * and length of its array, so inserting, removing or reordering entries in an array with
     * constants shifts what those constants select. final fixes only the array reference. Code
     * that writes into an element would change the value that every reader of that shared array
     * sees.
     */
    public static final int[] resArray_1 = new int[]{2130968726, 2130968733, 2130968734, 2130968999, 2130969000, 2130969001, 2130969002, 2130969003, 2130969004, 2130969045, 2130969065, 2130969066, 2130969099, 2130969225, 2130969233, 2130969239, 2130969240, 2130969244, 2130969263, 2130969286, 2130969416, 2130969575, 2130969628, 2130969636, 2130969637, 2130969767, 2130969771, 2130969906, 2130969920};
    /**
     * resArray_2 holds a single value, 16842931. The same value opens resArray_44, resArray_69 and
     * resArray_102.
     */
    public static final int[] resArray_2 = new int[]{16842931};
    public static final int[] resArray_3 = new int[]{16843071};
    /**
     * resArray_4 has length zero, so any indexed read of it throws ArrayIndexOutOfBoundsException.
     * Iterating over it runs zero times.
     */
    public static final int[] resArray_4 = new int[]{};
    public static final int[] resArray_5 = new int[]{2130968726, 2130968733, 2130968902, 2130969225, 2130969771, 2130969920};
    public static final int[] resArray_6 = new int[]{2130969127, 2130969269};
    public static final int[] resArray_7 = new int[]{16842994, 2130968805, 2130968808, 2130969404, 2130969405, 2130969571, 2130969710, 2130969718};
    public static final int[] resArray_8 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] resArray_9 = new int[]{16842960, 16843161};
    public static final int[] resArray_10 = new int[]{16843161, 16843849, 16843850, 16843851};
    public static final int[] resArray_11 = new int[]{16842964, 16843919, 16844096, 2130969099, 2130969128, 2130969393, 2130969394, 2130969395, 2130969757};
    public static final int[] resArray_12 = new int[]{2130969748, 2130969749, 2130969753, 2130969754};
    public static final int[] resArray_13 = new int[]{2130969389, 2130969390, 2130969391};
    /**
     * resArray_14 is also empty, but it is a separate array object from resArray_4. Comparing the
     * two with == gives false, even though their contents match.
     */
    public static final int[] resArray_14 = new int[]{};
    public static final int[] resArray_15 = new int[]{16843033, 2130969737, 2130969903, 2130969904};
    public static final int[] resArray_16 = new int[]{16843074, 2130969896, 2130969897, 2130969898};
    public static final int[] resArray_17 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] resArray_18 = new int[]{16842804, 2130968718, 2130968719, 2130968720, 2130968721, 2130968722, 2130969078, 2130969079, 2130969080, 2130969081, 2130969083, 2130969084, 2130969085, 2130969086, 2130969103, 2130969162, 2130969200, 2130969209, 2130969314, 2130969397, 2130969813, 2130969869};
    /**
     * resArray_19 is one of the longest tables here, with 125 entries, and no index constant
     * refers to it. Its values increase from start to end.
     */
    public static final int[] resArray_19 = new int[]{16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968615, 2130968617, 2130968618, 2130968619, 2130968620, 2130968716, 2130968778, 2130968797, 2130968798, 2130968799, 2130968800, 2130968801, 2130968810, 2130968811, 2130968849, 2130968860, 2130968915, 2130968916, 2130968917, 2130968919, 2130968920, 2130968921, 2130968922, 2130968947, 2130968949, 2130968971, 2130969014, 2130969062, 2130969063, 2130969064, 2130969068, 2130969073, 2130969091, 2130969092, 2130969096, 2130969097, 2130969098, 2130969239, 2130969257, 2130969400, 2130969401, 2130969402, 2130969403, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969602, 2130969603, 2130969604, 2130969627, 2130969629, 2130969644, 2130969646, 2130969647, 2130969648, 2130969678, 2130969679, 2130969680, 2130969681, 2130969728, 2130969729, 2130969778, 2130969836, 2130969838, 2130969839, 2130969840, 2130969842, 2130969843, 2130969844, 2130969845, 2130969856, 2130969858, 2130969923, 2130969924, 2130969927, 2130969928, 2130969977, 2130969991, 2130969992, 2130969993, 2130969994, 2130969995, 2130969996, 2130969997, 2130969998, 2130969999, 2130970000};
    /**
     * resArray_20 has 27 entries, positions 0 to 26, and matches the full resArray_20_index_0 to
     * index_26 set above.
     */
    public static final int[] resArray_20 = new int[]{2130968714, 2130968727, 2130968737, 2130968738, 2130968739, 2130968740, 2130968741, 2130968743, 2130968744, 2130968745, 2130968746, 2130968747, 2130968748, 2130968749, 2130968750, 2130968751, 2130968752, 2130968753, 2130969241, 2130969242, 2130969313, 2130969501, 2130969505, 2130969581, 2130969583, 2130969973, 2130969974};
    public static final int[] resArray_21 = new int[]{16843065, 2130969230, 2130969264, 2130969514, 2130969703, 2130969705, 2130969938, 2130969941, 2130969946};
    public static final int[] resArray_22 = new int[]{2130968616, 2130968735, 2130969099, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969234, 2130969510, 2130969574, 2130969594, 2130969596, 2130969597, 2130969660};
    public static final int[] resArray_23 = new int[]{16843072, 2130968989, 2130969280, 2130969690, 2130969698};
    /**
     * resArray_24 has 24 entries. Position 22, 2130969698, is the one position without a
     * resArray_24 constant.
     */
    public static final int[] resArray_24 = new int[]{16843039, 16843040, 16843840, 2130968735, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968767, 2130968768, 2130968769, 2130968770, 2130969218, 2130969441, 2130969442, 2130969443, 2130969594, 2130969596, 2130969597, 2130969601, 2130969690, 2130969698, 2130969702};
    public static final int[] resArray_25 = new int[]{2130968621};
    public static final int[] resArray_26 = new int[]{2130969643, 2130969701};
    public static final int[] resArray_27 = new int[]{16843071, 16843072, 2130968825, 2130968826, 2130968827, 2130968829, 2130968830, 2130968831, 2130969005, 2130969006, 2130969008, 2130969009, 2130969011};
    public static final int[] resArray_28 = new int[]{2130968833, 2130968834, 2130968835, 2130968836, 2130968837, 2130968838, 2130968839, 2130968840, 2130968841, 2130968842, 2130968843};
    public static final int[] resArray_29 = new int[]{16843016, 2130968846, 2130968847, 2130968848};
    /**
     * resArray_30 has 42 entries. Position 38 holds 2130969698, the only position here without a
     * resArray_30 constant. As a check, position 33 is 2130969231, as resArray_30_index_33
     * expects.
     */
    public static final int[] resArray_30 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968852, 2130968853, 2130968857, 2130968858, 2130968861, 2130968862, 2130968863, 2130968865, 2130968866, 2130968867, 2130968868, 2130968869, 2130968870, 2130968871, 2130968876, 2130968877, 2130968878, 2130968880, 2130968895, 2130968896, 2130968897, 2130968898, 2130968899, 2130968900, 2130968901, 2130969115, 2130969231, 2130969245, 2130969249, 2130969665, 2130969690, 2130969698, 2130969707, 2130969859, 2130969874};
    public static final int[] resArray_31 = new int[]{2130968851, 2130968872, 2130968873, 2130968874, 2130969682, 2130969719, 2130969720};
    public static final int[] resArray_32 = new int[]{2130969265, 2130969267, 2130969268};
    public static final int[] resArray_33 = new int[]{2130968891, 2130968894};
    public static final int[] resArray_34 = new int[]{2130968892, 2130969479, 2130969685};
    /**
     * resArray_35 has 24 entries, and its index constants name every one of them.
     */
    public static final int[] resArray_35 = new int[]{2130968906, 2130968907, 2130968908, 2130969012, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969145, 2130969211, 2130969504, 2130969672, 2130969674, 2130969758, 2130969906, 2130969908, 2130969909, 2130969916, 2130969919, 2130969922};
    public static final int[] resArray_36 = new int[]{2130969327, 2130969328};
    public static final int[] resArray_37 = new int[]{16843173, 16843551, 16844359, 2130968622, 2130969309};
    public static final int[] resArray_38 = new int[]{16843015, 2130968802, 2130968812, 2130968813};
    /**
     * resArray_39, resArray_40 and resArray_42 are long tables that share many values but not
     * positions. For example, 2130968755 is at index 29 in resArray_39 and index 25 in
     * resArray_40. None of the three has index constants.
     */
    public static final int[] resArray_39 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968627, 2130968630, 2130968755, 2130968756, 2130968757, 2130968845, 2130968994, 2130968995, 2130969077, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969221, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969387, 2130969392, 2130969565, 2130969566, 2130969610, 2130969620, 2130969625, 2130969638, 2130969639, 2130969640, 2130969949, 2130969951, 2130969953, 2130969982};
    public static final int[] resArray_40 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968755, 2130968756, 2130968757, 2130968845, 2130968884, 2130968885, 2130968886, 2130968887, 2130968888, 2130968991, 2130968994, 2130968995, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969221, 2130969321, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969387, 2130969388, 2130969392};
    public static final int[] resArray_41 = new int[]{2130968997, 2130969624};
    public static final int[] resArray_42 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968627, 2130968630, 2130968755, 2130968756, 2130968757, 2130968845, 2130968990, 2130968994, 2130968995, 2130969061, 2130969077, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969221, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969371, 2130969372, 2130969373, 2130969374, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969387, 2130969392, 2130969565, 2130969566, 2130969610, 2130969620, 2130969625, 2130969640, 2130969951, 2130969953};
    public static final int[] resArray_43 = new int[]{2130969308, 2130969756};
    public static final int[] resArray_44 = new int[]{16842931, 2130969324, 2130969325, 2130969326, 2130969375, 2130969385, 2130969386};
    public static final int[] resArray_45 = new int[]{2130968713, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969046, 2130969047, 2130969048, 2130969512};
    public static final int[] resArray_46 = new int[]{2130968711, 2130968712, 2130968754, 2130968914, 2130969082, 2130969217, 2130969727, 2130969880};
    public static final int[] resArray_47 = new int[]{2130969099};
    public static final int[] resArray_48 = new int[]{2130968905, 2130969099, 2130969138, 2130969139, 2130969231, 2130969707, 2130969711};
    public static final int[] resArray_49 = new int[]{2130968759, 2130968760};
    /**
     * resArray_50 has 17 entries. Positions 13 and 14 hold 2130969690 and 2130969698, and these
     * are the two positions without a resArray_50 constant.
     */
    public static final int[] resArray_50 = new int[]{16842766, 2130968735, 2130968736, 2130968777, 2130969099, 2130969115, 2130969153, 2130969154, 2130969231, 2130969243, 2130969503, 2130969635, 2130969665, 2130969690, 2130969698, 2130969707, 2130969968};
    public static final int[] resArray_51 = new int[]{2130968759};
    public static final int[] resArray_52 = new int[]{2130969297, 2130969398};
    public static final int[] resArray_53 = new int[]{2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207};
    public static final int[] resArray_54 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969199, 2130969208, 2130969209, 2130969210, 2130969958};
    public static final int[] resArray_55 = new int[]{16843017, 16843264, 2130969213};
    public static final int[] resArray_56 = new int[]{16842755, 16842960, 16842961};
    public static final int[] resArray_57 = new int[]{16842755, 16842961};
    public static final int[] resArray_58 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] resArray_59 = new int[]{16843173, 16844052};
    public static final int[] resArray_60 = new int[]{2130968624, 2130968774, 2130968796, 2130969013, 2130969034, 2130969258, 2130969259, 2130969260, 2130969261, 2130969592, 2130969667, 2130969668, 2130969669, 2130969984};
    public static final int[] resArray_61 = new int[]{2130969441, 2130969442, 2130969443, 2130969594, 2130969596, 2130969597, 2130969599, 2130969601};
    public static final int[] resArray_62 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969038, 2130969216, 2130969565, 2130969567, 2130969949, 2130969951, 2130969953};
    public static final int[] resArray_63 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969038, 2130969216, 2130969565, 2130969567, 2130969951, 2130969953, 2130969986, 2130969987, 2130969988, 2130969989, 2130969990};
    public static final int[] resArray_64 = new int[]{2130969038, 2130969077, 2130969216, 2130969306, 2130969567, 2130969610, 2130969612, 2130969613, 2130969614, 2130969615, 2130969721, 2130969951};
    public static final int[] resArray_65 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969038, 2130969216, 2130969565, 2130969567, 2130969951, 2130969953, 2130969985, 2130969986, 2130969987, 2130969988, 2130969989};
    public static final int[] resArray_66 = new int[]{2130969216, 2130969567, 2130969568, 2130969569, 2130969584, 2130969586, 2130969587, 2130969955, 2130969956, 2130969957, 2130969979, 2130969980, 2130969981};
    public static final int[] resArray_67 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968755, 2130968756, 2130968757, 2130968845, 2130968994, 2130968995, 2130969221, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969387, 2130969392, 2130969502, 2130969507, 2130969513, 2130969517};
    public static final int[] resArray_68 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969066, 2130969071, 2130969508, 2130969706};
    public static final int[] resArray_69 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static final int[] resArray_70 = new int[]{2130969262, 2130969266};
    public static final int[] resArray_71 = new int[]{16843436, 16843437};
    public static final int[] resArray_72 = new int[]{2130968728, 2130968729, 2130968730, 2130968731, 2130968735};
    public static final int[] resArray_73 = new int[]{2130969451, 2130969452, 2130969453, 2130969454, 2130969455, 2130969456};
    public static final int[] resArray_74 = new int[]{16843296, 16843916, 2130969090, 2130969714, 2130969715, 2130969716, 2130969717};
    /**
     * resArray_75 has 22 entries. Positions 17 and 18 (2130969690 and 2130969698) are the ones
     * with no resArray_75 constant, and positions 19 to 21 are reached by resArray_75_index_19 to
     * index_21.
     */
    public static final int[] resArray_75 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968735, 2130968736, 2130969022, 2130969099, 2130969244, 2130969246, 2130969247, 2130969248, 2130969250, 2130969251, 2130969665, 2130969690, 2130969698, 2130969759, 2130969760, 2130969921};
    public static final int[] resArray_76 = new int[]{16842766, 2130968850, 2130969682, 2130969720};
    public static final int[] resArray_77 = new int[]{16843277, 2130968735, 2130969050, 2130969051, 2130969052, 2130969053, 2130969580, 2130969645, 2130970006, 2130970007, 2130970008};
    public static final int[] resArray_78 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969278, 2130969290, 2130969291, 2130969298, 2130969299, 2130969304};
    /**
     * resArray_79 has 13 entries. Positions 8, 9 and 10 hold 2130969690, 2130969698 and
     * 2130969750, and these have no resArray_79 constant.
     */
    public static final int[] resArray_79 = new int[]{16843237, 2130968828, 2130968852, 2130968854, 2130968855, 2130968856, 2130968857, 2130969665, 2130969690, 2130969698, 2130969750, 2130969759, 2130969760};
    public static final int[] resArray_80 = new int[]{16843015, 2130968802, 2130968804, 2130968806, 2130968807, 2130968812, 2130968844, 2130968859, 2130969117, 2130969124, 2130969970};
    public static final int[] resArray_81 = new int[]{2130969751, 2130969752};
    public static final int[] resArray_82 = new int[]{2130969067, 2130969069, 2130969070, 2130969072, 2130969315};
    public static final int[] resArray_83 = new int[]{2130968812, 2130969970};
    public static final int[] resArray_84 = new int[]{2130969690, 2130969698};
    public static final int[] resArray_85 = new int[]{2130969883, 2130969884, 2130969885, 2130969886, 2130969942, 2130969943, 2130969944};
    public static final int[] resArray_86 = new int[]{16843958, 16844159, 2130969397};
    public static final int[] resArray_87 = new int[]{16842804, 16844159, 2130969397};
    public static final int[] resArray_88 = new int[]{2130968735, 2130968893, 2130969307};
    public static final int[] resArray_89 = new int[]{2130969417, 2130969419, 2130969574, 2130969768, 2130969907};
    public static final int[] resArray_90 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] resArray_91 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968623, 2130968998, 2130969250, 2130969251, 2130969582, 2130969704, 2130969930};
    public static final int[] resArray_92 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969634, 2130969761};
    public static final int[] resArray_93 = new int[]{2130969518, 2130969519, 2130969520, 2130969521, 2130969522, 2130969523};
    public static final int[] resArray_94 = new int[]{2130968627, 2130968630, 2130969077, 2130969564, 2130969566, 2130969610, 2130969638, 2130969639, 2130969640, 2130969951};
    public static final int[] resArray_95 = new int[]{2130969585, 2130969588};
    public static final int[] resArray_96 = new int[]{2130968634, 2130969035, 2130969321, 2130969525, 2130969565, 2130969708};
    public static final int[] resArray_97 = new int[]{2130969054, 2130969322};
    public static final int[] resArray_98 = new int[]{2130969810, 2130969811, 2130969812};
    public static final int[] resArray_99 = new int[]{16843093, 16843097, 16843173, 2130969440, 2130969690};
    /**
     * resArray_100 has 16 entries, one for each constant resArray_100_index_0 to index_15.
     */
    public static final int[] resArray_100 = new int[]{2130968614, 2130968735, 2130969099, 2130969276, 2130969277, 2130969282, 2130969283, 2130969287, 2130969288, 2130969289, 2130969301, 2130969302, 2130969303, 2130969304, 2130969312, 2130969509};
    public static final int[] resArray_101 = new int[]{2130969224, 2130969285, 2130969511, 2130969594, 2130969599, 2130969601, 2130969690, 2130969698};
    public static final int[] resArray_102 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968780, 2130969069, 2130969070, 2130969088, 2130969099, 2130969224, 2130969277, 2130969279, 2130969281, 2130969282, 2130969283, 2130969284, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969300, 2130969302, 2130969304, 2130969305, 2130969509, 2130969690, 2130969698, 2130969762, 2130969763, 2130969764, 2130969765, 2130969931};
    public static final int[] resArray_103 = new int[]{2130968890, 2130969809};
    public static final int[] resArray_104 = new int[]{2130968715, 2130969074, 2130969075, 2130969076, 2130969396, 2130969498, 2130969506, 2130969570, 2130969578, 2130969590, 2130969666, 2130969732, 2130969733, 2130969734, 2130969735, 2130969736, 2130969932, 2130969933, 2130969936};
    public static final int[] resArray_105 = new int[]{16843126, 16843465, 2130969591};
    public static final int[] resArray_106 = new int[]{2130969747};
    public static final int[] resArray_107 = new int[]{16842972, 16843551, 2130969363, 2130969565, 2130969982};
    public static final int[] resArray_108 = new int[]{2130969479};
    public static final int[] resArray_109 = new int[]{2130969515, 2130969972};
    public static final int[] resArray_110 = new int[]{2130969593, 2130969600};
    public static final int[] resArray_111 = new int[]{16842948, 16842987, 16842993, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969323, 2130969664, 2130969726, 2130969738};
    public static final int[] resArray_112 = new int[]{2130969270};
    public static final int[] resArray_113 = new int[]{2130968766};
    public static final int[] resArray_114 = new int[]{16842804, 16843087, 16843088, 2130968735, 2130969055, 2130969057, 2130969099, 2130969212, 2130969232, 2130969574, 2130969759, 2130969760, 2130969905};
    public static final int[] resArray_115 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968628, 2130968629, 2130968717, 2130968725, 2130968735, 2130968895, 2130968988, 2130969056, 2130969219, 2130969224, 2130969232, 2130969252, 2130969320, 2130969641, 2130969642, 2130969675, 2130969676, 2130969677, 2130969766, 2130969775, 2130969969, 2130969983};
    public static final int[] resArray_116 = new int[]{2130969017, 2130969018, 2130969019, 2130969020, 2130969021, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027};
    public static final int[] resArray_117 = new int[]{2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969690, 2130969698, 2130969759, 2130969760};
    /**
     * resArray_118 has 8 entries. Its constants index_2 to index_6 cover 16843840, 2130968735,
     * 2130968761, 2130969016 and 2130969690, in that order.
     */
    public static final int[] resArray_118 = new int[]{16843039, 16843040, 16843840, 2130968735, 2130968761, 2130969016, 2130969690, 2130969698};
    public static final int[] resArray_119 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969222, 2130969223, 2130969310, 2130969311, 2130969516, 2130969881, 2130969882, 2130969887, 2130969888, 2130969889, 2130969893, 2130969894, 2130969895, 2130969899, 2130969900, 2130969901, 2130969938, 2130969939, 2130969940, 2130969945};
    public static final int[] resArray_120 = new int[]{2130969723, 2130969724, 2130969725};
    public static final int[] resArray_121 = new int[]{16843039, 2130968612, 2130968631, 2130968732, 2130968735, 2130968736, 2130969099, 2130969499, 2130969690, 2130969698};
    public static final int[] resArray_122 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969628};
    public static final int[] resArray_123 = new int[]{16842960, 2130968996};
    /**
     * resArray_124 has the same six values in the same order as resArray_8, but it is its own
     * array object. Changing one array's literal does not change the other.
     */
    public static final int[] resArray_124 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] resArray_125 = new int[]{16843161};
    public static final int[] resArray_126 = new int[]{2130969058};
    public static final int[] resArray_127 = new int[]{16843044, 16843045, 16843074, 2130969709, 2130969731, 2130969776, 2130969777, 2130969779, 2130969890, 2130969891, 2130969892, 2130969937, 2130969947, 2130969948};
    public static final int[] resArray_128 = new int[]{2130969970};
    public static final int[] resArray_129 = new int[]{16842754, 16842994, 16843087};
    public static final int[] resArray_130 = new int[]{2130969780, 2130969781, 2130969782, 2130969783, 2130969784, 2130969785, 2130969786, 2130969787, 2130969788, 2130969789, 2130969790, 2130969791, 2130969792, 2130969793, 2130969794, 2130969795, 2130969796, 2130969797, 2130969798, 2130969799, 2130969800, 2130969801, 2130969803, 2130969804, 2130969806, 2130969807, 2130969808};
    /**
     * resArray_131 has 16 entries. Positions 11, 13 and 15 (16844165, 2130969209 and 2130969869)
     * are the ones with no resArray_131 constant.
     */
    public static final int[] resArray_131 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969200, 2130969209, 2130969813, 2130969869};
    public static final int[] resArray_132 = new int[]{2130969864};
    /**
     * resArray_133 has 74 entries, which makes resArray_133_index_73 its last valid position. That
     * constant selects 2130969774.
     */
    public static final int[] resArray_133 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968785, 2130968786, 2130968787, 2130968788, 2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130968794, 2130968795, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969036, 2130969037, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969125, 2130969126, 2130969129, 2130969226, 2130969227, 2130969228, 2130969229, 2130969235, 2130969236, 2130969237, 2130969238, 2130969605, 2130969606, 2130969607, 2130969608, 2130969609, 2130969621, 2130969622, 2130969623, 2130969631, 2130969632, 2130969633, 2130969690, 2130969698, 2130969740, 2130969741, 2130969742, 2130969743, 2130969744, 2130969745, 2130969746, 2130969772, 2130969773, 2130969774};
    public static final int[] resArray_134 = new int[]{16842804, 2130969113, 2130969114};
    public static final int[] resArray_135 = new int[]{16842927, 16843072, 2130968803, 2130968903, 2130968904, 2130968999, 2130969000, 2130969001, 2130969002, 2130969003, 2130969004, 2130969416, 2130969418, 2130969500, 2130969509, 2130969572, 2130969573, 2130969628, 2130969767, 2130969769, 2130969770, 2130969906, 2130969910, 2130969911, 2130969912, 2130969913, 2130969914, 2130969915, 2130969917, 2130969918};
    public static final int[] resArray_136 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968735};
    public static final int[] resArray_137 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969949};
    public static final int[] resArray_138 = new int[]{16842960, 2130968723, 2130968992, 2130968993, 2130969094, 2130969322, 2130969562, 2130969610, 2130969739, 2130969950, 2130969952};
    public static final int[] resArray_139 = new int[]{2130968996, 2130969654, 2130969655, 2130969656, 2130969657};
    public static final int[] resArray_140 = new int[]{16842752, 16842970, 2130969595, 2130969598, 2130969879};
    public static final int[] resArray_141 = new int[]{16842964, 2130968735, 2130968736};
    public static final int[] resArray_142 = new int[]{16842948};
    /**
     * resArray_143 has three entries and no index constants, so its positions are read only by
     * literal numbers. Its first value, 16842960, is also position 0 of resArray_123 and
     * resArray_138.
     */
    public static final int[] resArray_143 = new int[]{16842960, 16842994, 16842995};
}
