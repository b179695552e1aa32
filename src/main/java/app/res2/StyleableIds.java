/*
 * Holds fixed integer tables for lookup. Each `index*` field is a small non-negative position
 * number, and each `attrIds*` field is an array of large integer values. Everything is assigned
 * once, in the static initializer, when the class first initializes. Nothing here reads, computes
 * or checks anything at run time. Changing a table means editing the initializer: any position a
 * caller uses must stay below the length of the array it reads.
 */
package app.res2;

/**
 * Declared final with no constructor shown, and holds only static members. It acts purely as a
 * namespace for the tables below. The Java compiler still supplies a default public constructor,
 * because none is declared.
 */
public final class StyleableIds {
    /**
     * The position fields are blank finals. Java's definite-assignment rules require the static
     * block to assign each one exactly once. Deleting or duplicating an assignment there is a
     * compile error. Because the value is not given in the declaration, none of these is a
     * compile-time constant. Other classes read the current value at run time rather than inlining
     * it, so changing a number here takes effect without recompiling callers.
     */
    public static final int indexA0;
    public static final int indexB0;
    public static final int indexC0;
    public static final int indexD0;
    public static final int indexE;
    public static final int indexE0;
    public static final int indexF;
    public static final int indexF0;
    public static final int indexF1;
    /**
     * Names ending in a bare letter form one run. indexE through indexP count up from 0 to 11 with
     * no gaps. indexS is the only other bare uppercase name, and it is 0.
     */
    public static final int indexG;
    public static final int indexG0;
    public static final int indexG1;
    public static final int indexH;
    public static final int indexH0;
    public static final int indexH1;
    public static final int indexI;
    public static final int indexI0;
    public static final int indexI1;
    public static final int indexJ;
    public static final int indexJ0;
    public static final int indexJ1;
    public static final int indexK;
    public static final int indexK0;
    public static final int indexK1;
    public static final int indexL;
    public static final int indexL0;
    public static final int indexL1;
    public static final int indexM;
    public static final int indexM0;
    public static final int indexM1;
    public static final int indexN;
    public static final int indexN0;
    public static final int indexN1;
    public static final int indexO;
    public static final int indexO0;
    public static final int indexO1;
    public static final int indexP;
    public static final int indexP0;
    public static final int indexQ0;
    public static final int indexQ1;
    public static final int indexR0;
    public static final int indexR1;
    public static final int indexS;
    public static final int indexS0;
    public static final int indexS1;
    public static final int indexT0;
    public static final int indexT1;
    public static final int indexU0;
    public static final int indexU1;
    public static final int indexV0;
    public static final int indexV1;
    public static final int indexW0;
    public static final int indexW1;
    public static final int indexX0;
    public static final int indexX1;
    public static final int indexY0;
    public static final int indexY1;
    public static final int indexZ0;
    public static final int indexZ1;
    public static final int indexa1;
    public static final int indexb1;
    public static final int indexc1;
    public static final int indexd0;
    public static final int indexe0;
    public static final int indexf0;
    public static final int indexf1;
    public static final int indexg0;
    public static final int indexg1;
    public static final int indexh0;
    public static final int indexh1;
    public static final int indexi1;
    public static final int indexk1;
    public static final int indexl1;
    public static final int indexm0;
    public static final int indexn0;
    public static final int indexn1;
    public static final int indexo0;
    public static final int indexo1;
    public static final int indexp0;
    public static final int indexq;
    public static final int indext;
    public static final int indext0;
    public static final int indexu;
    public static final int indexu0;
    public static final int indexu1;
    public static final int indexv;
    public static final int indexv0;
    public static final int indexv1;
    public static final int indexw;
    public static final int indexw0;
    public static final int indexw1;
    public static final int indexx;
    public static final int indexx0;
    public static final int indexx1;
    public static final int indexy;
    public static final int indexy0;
    public static final int indexy1;
    public static final int indexz0;
    public static final int indexz1;
    /**
     * Each array field is also a blank final assigned in the static block. Only the reference is
     * final: the elements stay writable. A store through any of these arrays is seen by every
     * later reader in the same class loader. Every array below lists its values in ascending order
     * with no repeats inside one array. Adding values in that order keeps this true.
     */
    public static final int[] attrIdsA;
    public static final int[] attrIdsB;
    public static final int[] attrIdsC;
    public static final int[] attrIdsD;
    public static final int[] attrIdsE1;
    public static final int[] attrIdsP1;
    public static final int[] attrIdsQ;
    public static final int[] attrIdsR;
    public static final int[] attrIdsT;
    public static final int[] attrIdsU;
    public static final int[] attrIdsV;
    public static final int[] attrIdsW;
    public static final int[] attrIdsX;
    public static final int[] attrIdsY;
    public static final int[] attrIdsZ;
    public static final int[] attrIdsa;
    public static final int[] attrIdsa0;
    public static final int[] attrIdsa2;
    public static final int[] attrIdsb;
    public static final int[] attrIdsb0;
    public static final int[] attrIdsb2;
    public static final int[] attrIdsc;
    public static final int[] attrIdsc0;
    public static final int[] attrIdsc2;
    public static final int[] attrIdsd;
    public static final int[] attrIdsd1;
    public static final int[] attrIdsd2;
    public static final int[] attrIdse;
    public static final int[] attrIdse1;
    public static final int[] attrIdse2;
    public static final int[] attrIdsf;
    public static final int[] attrIdsg;
    public static final int[] attrIdsh;
    public static final int[] attrIdsi;
    public static final int[] attrIdsi0;
    public static final int[] attrIdsj;
    public static final int[] attrIdsj0;
    public static final int[] attrIdsj1;
    public static final int[] attrIdsk;
    public static final int[] attrIdsk0;
    public static final int[] attrIdsl;
    public static final int[] attrIdsl0;
    public static final int[] attrIdsm;
    public static final int[] attrIdsm1;
    public static final int[] attrIdsn;
    public static final int[] attrIdso;
    public static final int[] attrIdsp;
    public static final int[] attrIdsp1;
    public static final int[] attrIdsq0;
    public static final int[] attrIdsq1;
    public static final int[] attrIdsr;
    public static final int[] attrIdsr0;
    public static final int[] attrIdsr1;
    public static final int[] attrIdss;
    public static final int[] attrIdss0;
    public static final int[] attrIdss1;
    public static final int[] attrIdst1;
    public static final int[] attrIdsz;
    public static final int[] attrIdsA1;
    public static final int[] attrIdsB1;
    public static final int[] attrIdsC1;
    public static final int[] attrIdsD1;

    static {
        // The assignments run top to bottom during class initialization. No assignment reads
        // another field, so reordering them changes no value. The uppercase names ending in 0 form
        // a second run: indexA0 = 7 through indexc1 = 35, one step apart. The F1 to O1 and Q1 to
        // Z1 names each restart at 0 and climb to 9.
        indexA0 = 7;
        indexB0 = 8;
        indexC0 = 9;
        indexD0 = 10;
        indexE = 0;
        indexE0 = 11;
        indexF = 1;
        indexF0 = 12;
        indexF1 = 0;
        indexG = 2;
        indexG0 = 13;
        indexG1 = 1;
        indexH = 3;
        indexH0 = 14;
        indexH1 = 2;
        indexI = 4;
        indexI0 = 15;
        indexI1 = 3;
        indexJ = 5;
        indexJ0 = 16;
        indexJ1 = 4;
        indexK = 6;
        indexK0 = 17;
        indexK1 = 5;
        indexL = 7;
        indexL0 = 18;
        indexL1 = 6;
        indexM = 8;
        indexM0 = 19;
        indexM1 = 7;
        indexN = 9;
        indexN0 = 20;
        indexN1 = 8;
        indexO = 10;
        indexO0 = 21;
        indexO1 = 9;
        indexP = 11;
        indexP0 = 22;
        indexQ0 = 23;
        indexQ1 = 0;
        indexR0 = 24;
        indexR1 = 1;
        indexS = 0;
        indexS0 = 25;
        indexS1 = 2;
        indexT0 = 26;
        indexT1 = 3;
        indexU0 = 27;
        indexU1 = 4;
        indexV0 = 28;
        indexV1 = 5;
        indexW0 = 29;
        indexW1 = 6;
        indexX0 = 30;
        indexX1 = 7;
        indexY0 = 31;
        indexY1 = 8;
        indexZ0 = 32;
        indexZ1 = 9;
        indexa1 = 33;
        indexb1 = 34;
        indexc1 = 35;
        // The lowercase names group into short runs that each restart at 0. For example, indexd0
        // to indexh0 give 0 to 4, and indexf1 to indexi1 give 0 to 3. Equal numbers under
        // different names are deliberate, not collisions. Each run addresses its own array
        // position by position.
        indexd0 = 0;
        indexe0 = 1;
        indexf0 = 2;
        indexf1 = 0;
        indexg0 = 3;
        indexg1 = 1;
        indexh0 = 4;
        indexh1 = 2;
        indexi1 = 3;
        indexk1 = 1;
        indexl1 = 2;
        indexm0 = 0;
        indexn0 = 1;
        indexn1 = 2;
        indexo0 = 2;
        indexo1 = 3;
        indexp0 = 3;
        // indext through indexy give 0 to 5, and indext0 through indexz0 give 0 to 6. indexu1
        // through indexz1 give 1 to 6, with no lowercase t1 position defined. A change to one run
        // leaves the others untouched, because no run refers to another.
        indexq = 0;
        indext = 0;
        indext0 = 0;
        indexu = 1;
        indexu0 = 1;
        indexu1 = 1;
        indexv = 2;
        indexv0 = 2;
        indexv1 = 2;
        indexw = 3;
        indexw0 = 3;
        indexw1 = 3;
        indexx = 4;
        indexx0 = 4;
        indexx1 = 4;
        indexy = 5;
        indexy0 = 5;
        indexy1 = 5;
        indexz0 = 6;
        indexz1 = 6;
        // The first array is assigned here, after all the positions. A position used against it
        // must be at most 28, because it holds 29 values: three rows of eight plus a row of five.
        attrIdsa = new int[]{2130968634, 2130968635, 2130968636, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686,
                2130968687, 2130968690, 2130968703, 2130968704, 2130968725, 2130968753, 2130968754, 2130968755,
                2130968756, 2130968757, 2130968765, 2130968770, 2130968799, 2130968810, 2130968826, 2130968839,
                2130968840, 2130968879, 2130968882, 2130968918, 2130968927};
        // Single-entry arrays such as this one allow only position 0. The value 16842931 recurs as
        // the first element of attrIdsC and attrIdsa0, so the same value appears in several
        // tables.
        attrIdsb = new int[]{16842931};
        attrIdsc = new int[]{16843071};
        // A zero-length array. Reading any position from it throws ArrayIndexOutOfBoundsException,
        // and its length of 0 makes any loop over it do nothing.
        attrIdsd = new int[0];
        // Every value here also appears in attrIdsa, as a six-value subset kept in the same
        // ascending order.
        attrIdse = new int[]{2130968634, 2130968635, 2130968665, 2130968753, 2130968882, 2130968927};
        attrIdsf = new int[]{2130968731, 2130968766};
        attrIdsg = new int[]{16842994, 2130968648, 2130968649, 2130968788, 2130968789, 2130968807, 2130968865, 2130968866};
        attrIdsh = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        attrIdsi = new int[]{16842960, 16843161};
        attrIdsj = new int[]{16843161, 16843849, 16843850, 16843851};
        attrIdsk = new int[]{16843033, 2130968873, 2130968916, 2130968917};
        attrIdsl = new int[]{16843074, 2130968913, 2130968914, 2130968915};
        attrIdsm = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        // The last four values here reappear as the final four entries of attrIdsa2.
        attrIdsn = new int[]{16842804, 2130968629, 2130968630, 2130968631, 2130968632, 2130968633, 2130968708, 2130968709,
                2130968710, 2130968711, 2130968713, 2130968714, 2130968715, 2130968716, 2130968726, 2130968737,
                2130968739, 2130968748, 2130968774, 2130968783, 2130968896, 2130968907};
        // At 127 values this is the longest array in the class: fifteen rows of eight and a final
        // row of seven. Valid positions run from 0 to 126. Inserting a value anywhere but the end
        // shifts the position of every later value by one.
        attrIdso = new int[]{16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581,
                2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590,
                2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598,
                2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606,
                2130968607, 2130968608, 2130968611, 2130968616, 2130968617, 2130968618, 2130968619, 2130968628,
                2130968640, 2130968641, 2130968642, 2130968643, 2130968644, 2130968645, 2130968651, 2130968652,
                2130968661, 2130968662, 2130968669, 2130968670, 2130968671, 2130968672, 2130968673, 2130968674,
                2130968675, 2130968676, 2130968677, 2130968679, 2130968688, 2130968694, 2130968699, 2130968700,
                2130968705, 2130968707, 2130968718, 2130968719, 2130968721, 2130968722, 2130968724, 2130968755,
                2130968764, 2130968784, 2130968785, 2130968786, 2130968787, 2130968790, 2130968791, 2130968792,
                2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968821, 2130968822,
                2130968823, 2130968825, 2130968827, 2130968844, 2130968845, 2130968846, 2130968847, 2130968852,
                2130968855, 2130968857, 2130968858, 2130968870, 2130968871, 2130968891, 2130968897, 2130968898,
                2130968899, 2130968900, 2130968901, 2130968902, 2130968903, 2130968904, 2130968905, 2130968906,
                2130968928, 2130968929, 2130968930, 2130968931, 2130968939, 2130968942, 2130968943, 2130968944,
                2130968945, 2130968946, 2130968947, 2130968948, 2130968949, 2130968950, 2130968951};
        attrIdsp = new int[]{16843534, 2130968857};
        attrIdsr = new int[]{2130968623};
        // These six values are a subset of attrIdsE1: its first three and its eighth and ninth.
        attrIdss = new int[]{16843247, 16843248, 16843249, 2130968702, 2130968885, 2130968886};
        attrIdsz = new int[]{16843173, 16843551, 16844359, 2130968624, 2130968773};
        attrIdsA = new int[]{16843015, 2130968646, 2130968653, 2130968654};
        attrIdsB = new int[]{2130968772, 2130968876};
        attrIdsC = new int[]{16842931, 2130968777, 2130968778, 2130968779, 2130968780, 2130968781, 2130968782};
        attrIdsD = new int[]{16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130968695, 2130968696, 2130968697,
                2130968701, 2130968811, 2130968828};
        attrIdsQ = new int[]{2130968626, 2130968627, 2130968639, 2130968668, 2130968712, 2130968751, 2130968869, 2130968909};
        attrIdsR = new int[]{2130968938};
        attrIdsT = new int[]{2130968740, 2130968741, 2130968742, 2130968743, 2130968744, 2130968745, 2130968746};
        attrIdsU = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968738, 2130968747, 2130968748, 2130968749,
                2130968936};
        // attrIdsW below is this array without its middle value. The value 16842960 here is the
        // one dropped.
        attrIdsV = new int[]{16842755, 16842960, 16842961};
        attrIdsW = new int[]{16842755, 16842961};
        attrIdsX = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                16844049, 16844050, 16844051};
        attrIdsY = new int[]{16843173, 16844052};
        attrIdsZ = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968704, 2130968706, 2130968804, 2130968862};
        attrIdsa0 = new int[]{16842931, 16842996, 16842997, 16843137};
        attrIdsb0 = new int[]{16843436, 16843437};
        // attrIdsl0 further down holds the same first four values and drops only the last.
        attrIdsc0 = new int[]{16842930, 16843256, 2130968729, 2130968730, 2130968938};
        attrIdsi0 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        attrIdsj0 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                16843235, 16843236, 16843237, 16843375, 2130968589, 2130968609, 2130968610, 2130968625, 2130968681,
                2130968759, 2130968760, 2130968813, 2130968861, 2130968932};
        attrIdsk0 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130968838, 2130968877};
        attrIdsl0 = new int[]{16842930, 16843256, 2130968729, 2130968730};
        attrIdsq0 = new int[]{16843126, 16843465, 2130968816};
        attrIdsr0 = new int[]{2130968875};
        // Holds 36 values, so its positions run from 0 to 35. The largest position number assigned
        // above, indexc1 = 35, is exactly the last position this array has.
        attrIdss0 = new int[]{16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241, 16843242,
                16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968620, 2130968622,
                2130968692, 2130968693, 2130968727, 2130968728, 2130968750, 2130968757, 2130968758, 2130968769,
                2130968771, 2130968775, 2130968814, 2130968824, 2130968856, 2130968860, 2130968867, 2130968884,
                2130968918, 2130968941};
        // attrIdsd1 and attrIdse1 are built from identical literals but are two separate array
        // objects. A write into one does not show in the other, and reference equality between
        // them is false.
        attrIdsd1 = new int[]{16842994, 16843049, 16843050, 2130968621};
        attrIdse1 = new int[]{16842994, 16843049, 16843050, 2130968621};
        attrIdsj1 = new int[]{16843239, 2130968767, 2130968815};
        attrIdsm1 = new int[]{16843039, 16843040, 2130968802, 2130968803};
        attrIdsp1 = new int[]{2130968657, 2130968698, 2130968720, 2130968723, 2130968829, 2130968830, 2130968831, 2130968832,
                2130968833, 2130968834, 2130968835, 2130968836, 2130968837, 2130968854, 2130968889, 2130968890};
        attrIdsq1 = new int[]{2130968817, 2130968820};
        attrIdsr1 = new int[]{16842948, 16842993, 2130968732, 2130968733, 2130968734, 2130968735, 2130968736, 2130968776,
                2130968848, 2130968868, 2130968874};
        attrIdss1 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968664, 2130968680, 2130968691, 2130968752,
                2130968761, 2130968775, 2130968841, 2130968842, 2130968850, 2130968851, 2130968878, 2130968883,
                2130968940};
        attrIdst1 = new int[]{16842994, 16843062, 2130968615, 2130968806, 2130968853, 2130968863, 2130968937};
        attrIdsA1 = new int[]{16842930, 16843126, 16843131, 16843362, 2130968826};
        // Same contents as attrIdsh, again as a distinct array object rather than a shared
        // reference.
        attrIdsB1 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        attrIdsC1 = new int[]{16843161};
        attrIdsD1 = new int[]{16843044, 16843045, 16843074, 2130968864, 2130968872, 2130968887, 2130968888, 2130968892,
                2130968910, 2130968911, 2130968912, 2130968933, 2130968934, 2130968935};
        // attrIdsE1 and attrIdsP1 repeat the same ten values in two separate arrays. Arrays.equals
        // on them returns true while == returns false.
        attrIdsE1 = new int[]{16843247, 16843248, 16843249, 16843627, 16843628, 2130968702, 2130968885, 2130968886, 2130968893,
                2130968894};
        attrIdsP1 = new int[]{16843247, 16843248, 16843249, 16843627, 16843628, 2130968702, 2130968885, 2130968886, 2130968893,
                2130968894};
        // The first twelve values all fall in the smaller numeric range used throughout, and the
        // last four match the tail of attrIdsn.
        attrIdsa2 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                16843108, 16843692, 16844165, 2130968739, 2130968748, 2130968896, 2130968907};
        // Holds 30 values, so positions run from 0 to 29. Several runs of neighbouring values,
        // such as 2130968682 to 2130968687, also appear in attrIdsa in the same order.
        attrIdsb2 = new int[]{16842927, 16843072, 2130968647, 2130968666, 2130968667, 2130968682, 2130968683, 2130968684,
                2130968685, 2130968686, 2130968687, 2130968799, 2130968800, 2130968801, 2130968805, 2130968808,
                2130968809, 2130968826, 2130968879, 2130968880, 2130968881, 2130968918, 2130968919, 2130968920,
                2130968921, 2130968922, 2130968923, 2130968924, 2130968925, 2130968926};
        attrIdsc2 = new int[]{16842752, 16842970, 2130968818, 2130968819, 2130968908};
        attrIdsd2 = new int[]{16842964, 2130968637, 2130968638};
        // Last assignment in the block. Once it completes, class initialization finishes and every
        // field above holds its final value. A read that happens during initialization, before
        // this point, would still see the default 0 or null.
        attrIdse2 = new int[]{16842960, 16842994, 16842995};
    }
}
