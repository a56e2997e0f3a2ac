/*
 * Holds fixed tables of attribute ids, one int array per component kind, where an id's position in
 * its array is the index at which its attribute is read. Each array lists its ids in strictly
 * ascending order, so the eight-digit ids come before the ten-digit ones. Many ids recur across
 * arrays: 2130969738 and 2130969746 sit side by side in ten arrays. The class is abstract and
 * declares only static fields, so it is used only through them. The arrays are public and mutable,
 * so writing an element changes it for every reader.
 */
package app.attrs;

// Styleable attribute id arrays, in the order the attributes are read.
public abstract class StyleableAttrs {

    /**
     * Nine ids. Because reads go by position, inserting one here shifts the index of every later
     * entry; for example, 2130969838 would move from index 8 to index 9.
     */
    public static final int[] baseAttrs = new int[]{
            16842964,
            16843919,
            16844096,
            2130969071,
            2130969108,
            2130969389,
            2130969390,
            2130969391,
            2130969838
    };

    /**
     * Three consecutive ids, 2130969385 to 2130969387, are read at indexes 0 to 2, and none of
     * them appears in another array.
     */
    public static final int[] bannerAttrs = new int[]{
            2130969385,
            2130969386,
            2130969387,
    };

    /**
     * 27 ids. The run from 2130968685 to 2130968701 skips only 2130968690, so indexes 2 to 17
     * cover sixteen ids.
     */
    public static final int[] buttonAttrs = new int[]{
            2130968662,
            2130968675,
            2130968685,
            2130968686,
            2130968687,
            2130968688,
            2130968689,
            2130968691,
            2130968692,
            2130968693,
            2130968694,
            2130968695,
            2130968696,
            2130968697,
            2130968698,
            2130968699,
            2130968700,
            2130968701,
            2130969236,
            2130969237,
            2130969312,
            2130969494,
            2130969498,
            2130969600,
            2130969605,
            2130970060,
            2130970061
    };

    /**
     * Ten entries. The trailing comma after 2130970037 adds no element, so the last index is 9.
     */
    public static final int[] cardAttrs = new int[]{
            16843065,
            2130969225,
            2130969260,
            2130969265,
            2130969528,
            2130969772,
            2130969774,
            2130970027,
            2130970030,
            2130970037,
    };

    /**
     * Five ids. The last two, 2130969738 and 2130969746, are the pair that makes up toolbarAttrs,
     * and they sit at indexes 3 and 4 here.
     */
    public static final int[] chipAttrs = new int[]{
            16843072,
            2130968926,
            2130969278,
            2130969738,
            2130969746,
    };

    /**
     * 24 ids whose first five match the first five of snackbarAttrs. The indexes diverge after
     * that, so 2130969738 is read at index 21 here but at index 6 there.
     */
    public static final int[] dialogAttrs = new int[]{
            16843039,
            16843040,
            16843840,
            2130968683,
            2130968708,
            2130968709,
            2130968710,
            2130968711,
            2130968712,
            2130968714,
            2130968715,
            2130968716,
            2130968717,
            2130969200,
            2130969440,
            2130969441,
            2130969442,
            2130969620,
            2130969622,
            2130969623,
            2130969627,
            2130969738,
            2130969746,
            2130969771,
    };

    /**
     * Eleven consecutive ids, 2130968767 through 2130968777, so index i holds 2130968767 + i.
     */
    public static final int[] dividerAttrs = new int[]{
            2130968767,
            2130968768,
            2130968769,
            2130968770,
            2130968771,
            2130968772,
            2130968773,
            2130968774,
            2130968775,
            2130968776,
            2130968777,
    };

    /**
     * 42 ids. Seven eight-digit ids fill indexes 0 to 6, so the first ten-digit id, 2130968787, is
     * read at index 7.
     */
    public static final int[] drawerAttrs = new int[]{
            16842804,
            16842901,
            16842904,
            16842923,
            16843039,
            16843087,
            16843237,
            2130968787,
            2130968788,
            2130968792,
            2130968793,
            2130968796,
            2130968797,
            2130968798,
            2130968800,
            2130968801,
            2130968802,
            2130968803,
            2130968804,
            2130968805,
            2130968806,
            2130968811,
            2130968812,
            2130968813,
            2130968815,
            2130968841,
            2130968842,
            2130968843,
            2130968844,
            2130968845,
            2130968846,
            2130968847,
            2130969092,
            2130969226,
            2130969240,
            2130969245,
            2130969710,
            2130969738,
            2130969746,
            2130969777,
            2130969948,
            2130969963,
    };

    /**
     * Seven ids. 2130969733 and 2130969792 also appear in seekAttrs, at indexes 2 and 3 there but
     * at 4 and 6 here.
     */
    public static final int[] fabAttrs = new int[]{
            2130968786,
            2130968807,
            2130968808,
            2130968809,
            2130969733,
            2130969790,
            2130969792,
    };

    /**
     * Three ids read at indexes 0 to 2, and none of them recurs in another array.
     */
    public static final int[] gridAttrs = new int[]{
            2130969261,
            2130969263,
            2130969264,
    };

    public static final int[] heroAttrs = new int[]{
            2130968837,
            2130968840,
    };

    /**
     * Three ids. 2130969471 at index 1 is also the sole entry of badgeAttrs, where it is read at
     * index 0.
     */
    public static final int[] iconAttrs = new int[]{
            2130968838,
            2130969471,
            2130969734,
    };

    /**
     * 24 ids. The run 2130969110 to 2130969117 fills indexes 4 to 11 without gaps.
     */
    public static final int[] inputAttrs = new int[]{
            2130968852,
            2130968853,
            2130968854,
            2130968949,
            2130969110,
            2130969111,
            2130969112,
            2130969113,
            2130969114,
            2130969115,
            2130969116,
            2130969117,
            2130969125,
            2130969191,
            2130969497,
            2130969718,
            2130969720,
            2130969839,
            2130969997,
            2130969999,
            2130970000,
            2130970007,
            2130970010,
            2130970013,
    };

    public static final int[] labelAttrs = new int[]{
            2130969323,
            2130969324,
    };

    /**
     * Two ids. 2130968706 at index 0 is also the only entry of navAttrs, so both arrays read it at
     * index 0.
     */
    public static final int[] listAttrs = new int[]{
            2130968706,
            2130968707,
    };

    /**
     * 17 ids. 2130968683 and 2130969071 recur in ratingAttrs and swipeAttrs, each at a different
     * index: 1 and 4 here, 6 and 9 in ratingAttrs, 4 and 6 in swipeAttrs.
     */
    public static final int[] menuAttrs = new int[]{
            16842766,
            2130968683,
            2130968684,
            2130968721,
            2130969071,
            2130969092,
            2130969133,
            2130969134,
            2130969226,
            2130969238,
            2130969496,
            2130969676,
            2130969710,
            2130969738,
            2130969746,
            2130969777,
            2130970055,
    };

    public static final int[] navAttrs = new int[]{
            2130968706,
    };

    public static final int[] pagerAttrs = new int[]{
            2130969295,
            2130969394,
    };

    public static final int[] pickerAttrs = new int[]{
            16843017,
            16843264,
            2130969193,
    };

    public static final int[] progressAttrs = new int[]{
            2130969258,
            2130969262,
            2130970036,
    };

    /**
     * Five ids. 2130968676 to 2130968679 fill indexes 0 to 3, and 2130968683 follows at index 4.
     */
    public static final int[] radioAttrs = new int[]{
            2130968676,
            2130968677,
            2130968678,
            2130968679,
            2130968683,
    };

    /**
     * Seven ids. 2130969785 to 2130969788 are consecutive and fill the last four indexes, 3 to 6.
     */
    public static final int[] rangeAttrs = new int[]{
            16843296,
            16843916,
            2130969061,
            2130969785,
            2130969786,
            2130969787,
            2130969788,
    };

    /**
     * 22 ids. 16843191 to 16843194 at indexes 1 to 4 are the same four ids that open spinnerAttrs
     * at indexes 0 to 3.
     */
    public static final int[] ratingAttrs = new int[]{
            16842964,
            16843191,
            16843192,
            16843193,
            16843194,
            16843237,
            2130968683,
            2130968684,
            2130968959,
            2130969071,
            2130969239,
            2130969241,
            2130969242,
            2130969243,
            2130969246,
            2130969247,
            2130969710,
            2130969738,
            2130969746,
            2130969840,
            2130969841,
            2130970012,
    };

    /**
     * Four ids. 16842766 at index 0 also opens menuAttrs and profileAttrs.
     */
    public static final int[] seekAttrs = new int[]{
            16842766,
            2130968785,
            2130969733,
            2130969792,
    };

    /**
     * Eleven ids in two consecutive runs: 2130968990 to 2130968993 at indexes 2 to 5, and
     * 2130970089 to 2130970091 at indexes 8 to 10.
     */
    public static final int[] sliderAttrs = new int[]{
            16843277,
            2130968683,
            2130968990,
            2130968991,
            2130968992,
            2130968993,
            2130969596,
            2130969691,
            2130970089,
            2130970090,
            2130970091,
    };

    /**
     * Ten ids. 2130969302 at index 9 also appears in windowAttrs and actionSheetAttrs.
     */
    public static final int[] spinnerAttrs = new int[]{
            16843191,
            16843192,
            16843193,
            16843194,
            2130969276,
            2130969288,
            2130969289,
            2130969296,
            2130969297,
            2130969302,
    };

    /**
     * Eleven ids. 2130968756 and 2130970057 at indexes 5 and 10 are both entries of textAttrs,
     * where they sit at indexes 0 and 1.
     */
    public static final int[] switchAttrs = new int[]{
            16843015,
            2130968746,
            2130968748,
            2130968750,
            2130968751,
            2130968756,
            2130968778,
            2130968794,
            2130969096,
            2130969103,
            2130970057,
    };

    public static final int[] textAttrs = new int[]{
            2130968756,
            2130970057,
    };

    /**
     * Holds only the shared pair 2130969738 and 2130969746, at indexes 0 and 1.
     */
    public static final int[] toolbarAttrs = new int[]{
            2130969738,
            2130969746,
    };

    /**
     * Three ids. The last two match the last two of treeAttrs, so the two arrays differ only at
     * index 0.
     */
    public static final int[] tooltipAttrs = new int[]{
            16843958,
            16844159,
            2130969393,
    };

    public static final int[] treeAttrs = new int[]{
            16842804,
            16844159,
            2130969393,
    };

    public static final int[] videoAttrs = new int[]{
            2130969412,
            2130969414,
            2130969589,
            2130969849,
            2130969998,
    };

    /**
     * Five ids. 2130969738 sits here at index 4 without 2130969746, the id that accompanies it in
     * ten other arrays.
     */
    public static final int[] viewAttrs = new int[]{
            16843093,
            16843097,
            16843173,
            2130969439,
            2130969738,
    };

    /**
     * 16 ids. 2130969285 to 2130969287 and 2130969299 to 2130969302 form consecutive runs at
     * indexes 7 to 9 and 10 to 13.
     */
    public static final int[] windowAttrs = new int[]{
            2130968615,
            2130968683,
            2130969071,
            2130969274,
            2130969275,
            2130969280,
            2130969281,
            2130969285,
            2130969286,
            2130969287,
            2130969299,
            2130969300,
            2130969301,
            2130969302,
            2130969311,
            2130969521,
    };

    /**
     * 36 ids. 2130969287 to 2130969294 run without gaps across indexes 16 to 23.
     */
    public static final int[] actionSheetAttrs = new int[]{
            16842931,
            16842964,
            16842973,
            16843039,
            2130968724,
            2130969019,
            2130969020,
            2130969059,
            2130969071,
            2130969219,
            2130969275,
            2130969277,
            2130969279,
            2130969280,
            2130969281,
            2130969282,
            2130969287,
            2130969288,
            2130969289,
            2130969290,
            2130969291,
            2130969292,
            2130969293,
            2130969294,
            2130969298,
            2130969300,
            2130969302,
            2130969303,
            2130969521,
            2130969738,
            2130969746,
            2130969843,
            2130969844,
            2130969845,
            2130969846,
            2130970021,
    };

    public static final int[] badgeAttrs = new int[]{
            2130969471,
    };

    public static final int[] stepperAttrs = new int[]{
            2130969268,
    };

    public static final int[] sheetAttrs = new int[]{
            2130968713,
    };

    /**
     * Ten ids from 2130968954 to 2130968964, skipping only 2130968959, which appears in
     * ratingAttrs. Indexes 0 to 4 hold 2130968954 + i, and from index 5 on, index i holds
     * 2130968955 + i.
     */
    public static final int[] carouselAttrs = new int[]{
            2130968954,
            2130968955,
            2130968956,
            2130968957,
            2130968958,
            2130968960,
            2130968961,
            2130968962,
            2130968963,
            2130968964,
    };

    /**
     * Eight ids. All but 2130968953, at index 5, also appear in dialogAttrs.
     */
    public static final int[] snackbarAttrs = new int[]{
            16843039,
            16843040,
            16843840,
            2130968683,
            2130968708,
            2130968953,
            2130969738,
            2130969746,
    };

    /**
     * Ten ids. 2130968613 at index 1 is the smallest ten-digit id in any array here.
     */
    public static final int[] swipeAttrs = new int[]{
            16843039,
            2130968613,
            2130968640,
            2130968680,
            2130968683,
            2130968684,
            2130969071,
            2130969492,
            2130969738,
            2130969746,
    };

    /**
     * The only array here with no ten-digit id; its three ids are read at indexes 0 to 2.
     */
    public static final int[] timelineAttrs = new int[]{
            16842754,
            16842994,
            16843087,
    };

    /**
     * 27 ids from 2130969868 to 2130969896, missing 2130969890 and 2130969893. Index i holds
     * 2130969868 + i only up to index 21.
     */
    public static final int[] calendarAttrs = new int[]{
            2130969868,
            2130969869,
            2130969870,
            2130969871,
            2130969872,
            2130969873,
            2130969874,
            2130969875,
            2130969876,
            2130969877,
            2130969878,
            2130969879,
            2130969880,
            2130969881,
            2130969882,
            2130969883,
            2130969884,
            2130969885,
            2130969886,
            2130969887,
            2130969888,
            2130969889,
            2130969891,
            2130969892,
            2130969894,
            2130969895,
            2130969896,
    };

    /**
     * 16 ids. The first twelve are eight-digit and the last four ten-digit, so 2130969179 is read
     * at index 12.
     */
    public static final int[] ribbonAttrs = new int[]{
            16842901,
            16842902,
            16842903,
            16842904,
            16842906,
            16842907,
            16843105,
            16843106,
            16843107,
            16843108,
            16843692,
            16844165,
            2130969179,
            2130969189,
            2130969902,
            2130969958,
    };

    public static final int[] extraAttrs = new int[]{
            2130969953,
    };

    /**
     * 74 ids, the largest array here. Seven eight-digit ids come first, so the run 2130968729 to
     * 2130968739 fills indexes 7 to 17.
     */
    public static final int[] profileAttrs = new int[]{
            16842766,
            16842906,
            16843039,
            16843071,
            16843088,
            16843095,
            16843098,
            2130968729,
            2130968730,
            2130968731,
            2130968732,
            2130968733,
            2130968734,
            2130968735,
            2130968736,
            2130968737,
            2130968738,
            2130968739,
            2130968965,
            2130968966,
            2130968967,
            2130968968,
            2130968969,
            2130968970,
            2130968975,
            2130968976,
            2130969082,
            2130969083,
            2130969084,
            2130969085,
            2130969086,
            2130969087,
            2130969088,
            2130969089,
            2130969097,
            2130969098,
            2130969099,
            2130969100,
            2130969101,
            2130969102,
            2130969104,
            2130969105,
            2130969109,
            2130969221,
            2130969222,
            2130969223,
            2130969224,
            2130969230,
            2130969231,
            2130969232,
            2130969233,
            2130969632,
            2130969633,
            2130969634,
            2130969635,
            2130969636,
            2130969647,
            2130969648,
            2130969649,
            2130969672,
            2130969673,
            2130969674,
            2130969738,
            2130969746,
            2130969820,
            2130969821,
            2130969822,
            2130969823,
            2130969824,
            2130969825,
            2130969826,
            2130969853,
            2130969854,
            2130969855,
    };

    /**
     * Three ids. 16842804 at index 0 also opens drawerAttrs and treeAttrs.
     */
    public static final int[] scrollAttrs = new int[]{
            16842804,
            2130969090,
            2130969091,
    };
}
