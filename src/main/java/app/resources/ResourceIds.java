/*
 * Holds a fixed table of integers for other code to read, with no methods and no logic of its own.
 * There are two kinds of field: scalar ints whose values all lie between 0 and 0x3e (62), and int
 * arrays of larger 32-bit values. Every non-empty array lists its values in strictly ascending
 * order, so none repeats a value within itself. Each array's values fall in two bands, those
 * beginning 0x0101 and those beginning 0x7f03, and in arrays holding both bands the 0x0101 values
 * come first. All fields are static and are set once, when the JVM first initializes the class,
 * and every reader shares that single copy.
 */
package app.resources;

/**
 * Declared abstract with no abstract members and no constructor of its own, so it cannot be
 * created with new; every member is static and is reached through the class name, as in
 * ResourceIds.ID_A. Because no field is final, none is a compile-time constant: callers read the
 * current value at run time rather than having it folded into their own code. An assignment made
 * anywhere is therefore seen by every later reader.
 */
public abstract class ResourceIds {
    /**
     * The scalar fields are grouped by letter, not sorted by value, and many hold the same value.
     * 0x00000003 is simply 3, so a value read back cannot by itself tell which field it came from.
     */
    public static int ID_A = 0x00000003;


    /**
     * ID_A2 and ID_A3 share the value 9, while ID_A is 3 and ID_A4 is 13. The shown values keep no
     * fixed offset between the suffixes of one letter: for A the steps are 6, 0 and then 4.
     */
    public static int ID_A2 = 0x00000009;


    public static int ID_A3 = 0x00000009;


    /**
     * The fields ending in an uppercase letter and 4 form one gap-free run. ID_A4 is 0x0d (13) and
     * ID_B4 is 14, and the run climbs by one per letter to ID_Z4 at 0x26 (38). The lowercase 5
     * fields carry on from there.
     */
    public static int ID_A4 = 0x0000000d;


    public static int ID_B = 0x00000004;


    /**
     * ID_B0 starts the uppercase 0 fields at 0, and they climb by one per letter to ID_H0 at 6.
     * ID_K0 and ID_N0 later restart at 0, so several of these fields hold the same small values.
     */
    public static int ID_B0 = 0x00000000;


    public static int ID_B4 = 0x0000000e;


    public static int ID_C = 0x00000005;


    public static int ID_C0 = 0x00000001;


    public static int ID_C4 = 0x0000000f;


    public static int ID_D = 0x00000006;


    public static int ID_D0 = 0x00000002;


    public static int ID_D4 = 0x00000010;


    public static int ID_E = 0x00000007;


    public static int ID_E0 = 0x00000003;


    public static int ID_E4 = 0x00000011;


    public static int ID_F = 0x00000008;


    public static int ID_F0 = 0x00000004;


    /**
     * Both are 0. ID_F2 opens a short 2-suffix run (ID_F2 0, ID_G2 1). ID_F3 opens a 3-suffix run
     * that climbs by one per letter through ID_M3 at 7.
     */
    public static int ID_F2 = 0x00000000;


    public static int ID_F3 = 0x00000000;


    public static int ID_F4 = 0x00000012;


    public static int ID_G = 0x00000009;


    public static int ID_G0 = 0x00000005;


    public static int ID_G2 = 0x00000001;


    public static int ID_G3 = 0x00000001;


    public static int ID_G4 = 0x00000013;


    public static int ID_H = 0x0000000a;


    public static int ID_H0 = 0x00000006;


    public static int ID_H3 = 0x00000002;


    public static int ID_H4 = 0x00000014;


    /**
     * The plain uppercase fields from ID_A (3) to ID_I (0x0b, which is 11) rise by one per letter.
     * There is no plain ID_J, ID_K or ID_L, and ID_M restarts at 0.
     */
    public static int ID_I = 0x0000000b;


    /**
     * ID_I2, ID_J2 and ID_K2 form another run starting at 0 (0, 1, 2), separate from ID_F2 and
     * ID_G2, which also start at 0.
     */
    public static int ID_I2 = 0x00000000;


    public static int ID_I3 = 0x00000003;


    public static int ID_I4 = 0x00000015;


    public static int ID_J2 = 0x00000001;


    public static int ID_J3 = 0x00000004;


    public static int ID_J4 = 0x00000016;


    /**
     * ID_K0 and ID_K1 are both 0. ID_K1 starts the uppercase 1 run, which grows by one per letter
     * to ID_Z1 at 0x0f (15): sixteen letters with no gap.
     */
    public static int ID_K0 = 0x00000000;


    public static int ID_K1 = 0x00000000;


    public static int ID_K2 = 0x00000002;


    public static int ID_K3 = 0x00000005;


    public static int ID_K4 = 0x00000017;


    public static int ID_L0 = 0x00000001;


    public static int ID_L1 = 0x00000001;


    public static int ID_L3 = 0x00000006;


    public static int ID_L4 = 0x00000018;


    /**
     * ID_M restarts the plain uppercase values at 0 and ID_N is 1, but ID_O jumps to 3, so no
     * plain uppercase field holds 2. From ID_O to ID_Z (0x0e, 14) the values again rise by one per
     * letter.
     */
    public static int ID_M = 0x00000000;


    public static int ID_M1 = 0x00000002;


    public static int ID_M2 = 0x00000000;


    public static int ID_M3 = 0x00000007;


    public static int ID_M4 = 0x00000019;


    public static int ID_N = 0x00000001;


    /**
     * ID_N0, ID_O0 and ID_P0 take 0, 1 and 2, the same values as ID_B0, ID_C0 and ID_D0. ID_N2 and
     * ID_O2 take 1 and 2 after ID_M2's 0.
     */
    public static int ID_N0 = 0x00000000;


    public static int ID_N1 = 0x00000003;


    public static int ID_N2 = 0x00000001;


    public static int ID_N4 = 0x0000001a;


    public static int ID_O = 0x00000003;


    public static int ID_O0 = 0x00000001;


    public static int ID_O1 = 0x00000004;


    public static int ID_O2 = 0x00000002;


    public static int ID_O4 = 0x0000001b;


    public static int ID_P = 0x00000004;


    public static int ID_P0 = 0x00000002;


    public static int ID_P1 = 0x00000005;


    public static int ID_P4 = 0x0000001c;


    public static int ID_Q = 0x00000005;


    public static int ID_Q1 = 0x00000006;


    public static int ID_Q4 = 0x0000001d;


    public static int ID_R = 0x00000006;


    public static int ID_R1 = 0x00000007;


    public static int ID_R2 = 0x00000000;


    public static int ID_R4 = 0x0000001e;


    public static int ID_S = 0x00000007;


    public static int ID_S1 = 0x00000008;


    public static int ID_S4 = 0x0000001f;


    public static int ID_T = 0x00000008;


    public static int ID_T1 = 0x00000009;


    public static int ID_T4 = 0x00000020;


    public static int ID_U = 0x00000009;


    public static int ID_U1 = 0x0000000a;


    public static int ID_U4 = 0x00000021;


    public static int ID_V = 0x0000000a;


    public static int ID_V1 = 0x0000000b;


    public static int ID_V4 = 0x00000022;


    public static int ID_W = 0x0000000b;


    public static int ID_W1 = 0x0000000c;


    public static int ID_W4 = 0x00000023;


    public static int ID_X = 0x0000000c;


    public static int ID_X1 = 0x0000000d;


    /**
     * ID_X3, ID_Y3 and ID_Z3 hold 0, 1 and 2, repeating the values of ID_F3, ID_G3 and ID_H3 under
     * different names.
     */
    public static int ID_X3 = 0x00000000;


    public static int ID_X4 = 0x00000024;


    public static int ID_Y = 0x0000000d;


    public static int ID_Y1 = 0x0000000e;


    public static int ID_Y3 = 0x00000001;


    public static int ID_Y4 = 0x00000025;


    public static int ID_Z = 0x0000000e;


    public static int ID_Z1 = 0x0000000f;


    public static int ID_Z3 = 0x00000002;


    public static int ID_Z4 = 0x00000026;


    /**
     * The lowercase 0 fields begin at 0x0f (15), not at 0, and climb by one per letter through
     * ID_w0 at 0x25 (37). ID_x0 then skips to 0x27 (39), so no lowercase 0 field holds 38.
     */
    public static int ID_a0 = 0x0000000f;


    /**
     * ID_a2 is 0x10 (16), but ID_b2 is 0x13 (19) and ID_c2 is 0x14 (20), a jump of three and then
     * one. After them, ID_e2 restarts the lowercase 2 fields at 0.
     */
    public static int ID_a2 = 0x00000010;


    /**
     * The lowercase 4 fields begin at 3 and rise by one to ID_h4 at 0x0a (10). ID_i4 is then 0x0c
     * and ID_j4 is 0x0e, so 11 and 13 are skipped in this stretch before ID_l4 restarts at 0.
     */
    public static int ID_a4 = 0x00000003;


    /**
     * ID_a5 at 0x27 (39) follows directly from ID_Z4 at 38. The lowercase 5 fields then step by
     * one through ID_n5 at 0x34 (52), so the values from ID_A4 to ID_n5 cover 13 to 52 with no
     * hole.
     */
    public static int ID_a5 = 0x00000027;


    public static int ID_b0 = 0x00000010;


    public static int ID_b2 = 0x00000013;


    public static int ID_b4 = 0x00000004;


    public static int ID_b5 = 0x00000028;


    public static int ID_c0 = 0x00000011;


    public static int ID_c2 = 0x00000014;


    public static int ID_c4 = 0x00000005;


    public static int ID_c5 = 0x00000029;


    public static int ID_d0 = 0x00000012;


    public static int ID_d4 = 0x00000006;


    public static int ID_d5 = 0x0000002a;


    public static int ID_e0 = 0x00000013;


    /**
     * ID_e1 and ID_f1 (0, 1), ID_i1 (0), ID_k1 and ID_l1 (0, 1), and ID_p1 to ID_r1 (0 to 2) are
     * short runs that each restart at 0.
     */
    public static int ID_e1 = 0x00000000;


    public static int ID_e2 = 0x00000000;


    public static int ID_e4 = 0x00000007;


    public static int ID_e5 = 0x0000002b;


    public static int ID_f0 = 0x00000014;


    public static int ID_f1 = 0x00000001;


    public static int ID_f2 = 0x00000001;


    public static int ID_f4 = 0x00000008;


    public static int ID_f5 = 0x0000002c;


    public static int ID_g0 = 0x00000015;


    public static int ID_g2 = 0x00000002;


    public static int ID_g4 = 0x00000009;


    public static int ID_g5 = 0x0000002d;


    public static int ID_h0 = 0x00000016;


    public static int ID_h4 = 0x0000000a;


    public static int ID_h5 = 0x0000002e;


    public static int ID_i0 = 0x00000017;


    public static int ID_i1 = 0x00000000;


    public static int ID_i2 = 0x00000001;


    public static int ID_i3 = 0x00000000;


    public static int ID_i4 = 0x0000000c;


    public static int ID_i5 = 0x0000002f;


    public static int ID_j0 = 0x00000018;


    public static int ID_j2 = 0x00000002;


    public static int ID_j4 = 0x0000000e;


    public static int ID_j5 = 0x00000030;


    public static int ID_k0 = 0x00000019;


    public static int ID_k1 = 0x00000000;


    public static int ID_k2 = 0x00000003;


    public static int ID_k5 = 0x00000031;


    public static int ID_l0 = 0x0000001a;


    public static int ID_l1 = 0x00000001;


    public static int ID_l2 = 0x00000004;


    /**
     * ID_l4 and ID_n4 are both 0. From ID_n4 the lowercase 4 fields rise again by one per letter,
     * from ID_o4 at 1 to ID_z4 at 0x0c (12). There is no scalar ID_k4 or ID_m4; those names belong
     * only to the arrays IDS_k4 and IDS_m4 further down.
     */
    public static int ID_l4 = 0x00000000;


    public static int ID_l5 = 0x00000032;


    public static int ID_m0 = 0x0000001b;


    /**
     * ID_l2 is 4 and ID_m2 is 6, so the lowercase 2 run that starts at ID_i2 (1) skips 5. It then
     * keeps a step of one up to ID_p2 at 9.
     */
    public static int ID_m2 = 0x00000006;


    public static int ID_m5 = 0x00000033;


    public static int ID_n0 = 0x0000001c;


    public static int ID_n2 = 0x00000007;


    public static int ID_n4 = 0x00000000;


    public static int ID_n5 = 0x00000034;


    public static int ID_o0 = 0x0000001d;


    public static int ID_o2 = 0x00000008;


    public static int ID_o3 = 0x00000000;


    public static int ID_o4 = 0x00000001;


    /**
     * ID_o5 is 0x37 (55) while ID_n5 before it is 0x34 (52), so no scalar in the class holds 53 or
     * 54. From here the 5 run has no gaps again up to ID_v5 at 0x3e (62), the largest scalar value
     * declared.
     */
    public static int ID_o5 = 0x00000037;


    public static int ID_p0 = 0x0000001e;


    public static int ID_p1 = 0x00000000;


    public static int ID_p2 = 0x00000009;


    public static int ID_p4 = 0x00000002;


    public static int ID_p5 = 0x00000038;


    public static int ID_q0 = 0x0000001f;


    public static int ID_q1 = 0x00000001;


    public static int ID_q4 = 0x00000003;


    public static int ID_q5 = 0x00000039;


    public static int ID_r0 = 0x00000020;


    public static int ID_r1 = 0x00000002;


    /**
     * ID_r2 and ID_r3 are both 0 and open two runs that stay in step letter by letter: ID_s2 and
     * ID_s3 are both 1, and so on to ID_z2 and ID_z3 at 8. So each 2 and 3 pair from r to z holds
     * the same value.
     */
    public static int ID_r2 = 0x00000000;


    public static int ID_r3 = 0x00000000;


    public static int ID_r4 = 0x00000004;


    public static int ID_r5 = 0x0000003a;


    public static int ID_s0 = 0x00000021;


    public static int ID_s2 = 0x00000001;


    public static int ID_s3 = 0x00000001;


    public static int ID_s4 = 0x00000005;


    public static int ID_s5 = 0x0000003b;


    public static int ID_t0 = 0x00000022;


    public static int ID_t2 = 0x00000002;


    public static int ID_t3 = 0x00000002;


    public static int ID_t4 = 0x00000006;


    public static int ID_t5 = 0x0000003c;


    public static int ID_u0 = 0x00000023;


    public static int ID_u2 = 0x00000003;


    public static int ID_u3 = 0x00000003;


    public static int ID_u4 = 0x00000007;


    public static int ID_u5 = 0x0000003d;


    public static int ID_v0 = 0x00000024;


    public static int ID_v2 = 0x00000004;


    public static int ID_v3 = 0x00000004;


    public static int ID_v4 = 0x00000008;


    public static int ID_v5 = 0x0000003e;


    public static int ID_w0 = 0x00000025;


    public static int ID_w2 = 0x00000005;


    public static int ID_w3 = 0x00000005;


    public static int ID_w4 = 0x00000009;


    /**
     * ID_x, ID_y and ID_z hold 0, 1 and 2, and ID_x5, ID_y5 and ID_z5 below hold the same three
     * values.
     */
    public static int ID_x = 0x00000000;


    /**
     * ID_x0 is 39, the same value as ID_a5, though the two fields belong to different suffix
     * families.
     */
    public static int ID_x0 = 0x00000027;


    public static int ID_x2 = 0x00000006;


    public static int ID_x3 = 0x00000006;


    public static int ID_x4 = 0x0000000a;


    /**
     * ID_x5 is 0 although ID_v5 above reaches 62. There is no scalar ID_w5, so the lowercase 5
     * values restart here.
     */
    public static int ID_x5 = 0x00000000;


    public static int ID_y = 0x00000001;


    public static int ID_y0 = 0x00000028;


    public static int ID_y2 = 0x00000007;


    public static int ID_y3 = 0x00000007;


    public static int ID_y4 = 0x0000000b;


    public static int ID_y5 = 0x00000001;


    public static int ID_z = 0x00000002;


    public static int ID_z0 = 0x00000029;


    public static int ID_z2 = 0x00000008;


    public static int ID_z3 = 0x00000008;


    public static int ID_z4 = 0x0000000c;


    public static int ID_z5 = 0x00000002;


    /**
     * Twenty-nine values, so valid positions are 0 to 28; index 29 or higher, or any negative
     * index, throws ArrayIndexOutOfBoundsException. The values run from 0x7f030040 to 0x7f03036d
     * and include no 0x0101 value. Any code can overwrite an element, and every reader sees the
     * change because all share this one array object.
     */
    public static int[] IDS_a = new int[]{
            0x7f030040,
            0x7f030047,
            0x7f030048,
            0x7f0300e9,
            0x7f0300ea,
            0x7f0300eb,
            0x7f0300ec,
            0x7f0300ed,
            0x7f0300ee,
            0x7f030114,
            0x7f030124,
            0x7f030125,
            0x7f03013d,
            0x7f030194,
            0x7f03019b,
            0x7f0301a1,
            0x7f0301a2,
            0x7f0301a5,
            0x7f0301b2,
            0x7f0301c4,
            0x7f030237,
            0x7f03027a,
            0x7f0302a7,
            0x7f0302af,
            0x7f0302b0,
            0x7f030306,
            0x7f030309,
            0x7f030363,
            0x7f03036d,
    };


    /**
     * One element, so only position 0 is valid. The same value, 0x010100b3, opens IDS_Z0 and
     * IDS_D1, but those are separate arrays, so writing to one leaves the others unchanged.
     */
    public static int[] IDS_b = new int[]{
            0x010100b3,
    };


    /**
     * One element, 0x0101013f, which also appears in IDS_K, IDS_U0, IDS_V0, IDS_X0 and IDS_B5;
     * only position 0 is valid.
     */
    public static int[] IDS_c = new int[]{
            0x0101013f,
    };


    /**
     * Empty, with length 0, so any index, even 0, throws ArrayIndexOutOfBoundsException, and a
     * loop over it runs zero times. As initialized the field refers to a real array, not null, so
     * reading IDS_d.length is allowed and yields 0.
     */
    public static int[] IDS_d = new int[]{
    };


    /**
     * Six values. Five of them, 0x7f030040, 0x7f030047, 0x7f030194, 0x7f030309 and 0x7f03036d,
     * also appear in IDS_a; only 0x7f0300c3 does not. Editing one of the two arrays never changes
     * the other.
     */
    public static int[] IDS_e = new int[]{
            0x7f030040,
            0x7f030047,
            0x7f0300c3,
            0x7f030194,
            0x7f030309,
            0x7f03036d,
    };


    public static int[] IDS_f = new int[]{
            0x7f030151,
            0x7f0301b8,
    };


    /**
     * Eight values: one 0x0101 value, 0x010100f2, at position 0, then seven 0x7f03 values at
     * positions 1 to 7.
     */
    public static int[] IDS_g = new int[]{
            0x010100f2,
            0x7f030076,
            0x7f030077,
            0x7f03022b,
            0x7f03022c,
            0x7f030276,
            0x7f0302de,
            0x7f0302e0,
    };


    /**
     * Six values, the same element for element as IDS_P3 further down. The two are distinct array
     * objects, so a write into one is not seen through the other, and a change meant for both must
     * be made in each.
     */
    public static int[] IDS_h = new int[]{
            0x0101011c,
            0x01010194,
            0x01010195,
            0x01010196,
            0x0101030c,
            0x0101030d,
    };


    /**
     * Two values. The second, 0x01010199, is the first element of IDS_j and the only element of
     * IDS_Q3.
     */
    public static int[] IDS_i = new int[]{
            0x010100d0,
            0x01010199,
    };


    public static int[] IDS_j = new int[]{
            0x01010199,
            0x01010449,
            0x0101044a,
            0x0101044b,
    };


    /**
     * Eight values: positions 0 to 2 hold 0x0101 values and positions 3 to 7 hold 0x7f03 values.
     */
    public static int[] IDS_k = new int[]{
            0x010100d4,
            0x0101048f,
            0x01010540,
            0x7f03013d,
            0x7f030152,
            0x7f030221,
            0x7f030222,
            0x7f030300,
    };


    /**
     * Four values from 0x7f0302fa to 0x7f0302fe. 0x7f0302fc is not among them, so the values are
     * ascending but not consecutive: position 2 holds 0x7f0302fd.
     */
    public static int[] IDS_l = new int[]{
            0x7f0302fa,
            0x7f0302fb,
            0x7f0302fd,
            0x7f0302fe,
    };


    public static int[] IDS_m = new int[]{
            0x7f03021f,
            0x7f030220,
    };


    public static int[] IDS_n = new int[]{
            0x01010119,
            0x7f0302f1,
            0x7f030361,
            0x7f030362,
    };


    /**
     * Four values. 0x01010142 at position 0 also appears in IDS_S3, and the other three,
     * 0x7f03035d to 0x7f03035f, are consecutive.
     */
    public static int[] IDS_o = new int[]{
            0x01010142,
            0x7f03035d,
            0x7f03035e,
            0x7f03035f,
    };


    /**
     * Seven values, all in the 0x0101 band. The first, 0x01010034, also leads IDS_q, IDS_L,
     * IDS_L2, IDS_w5 and IDS_B5.
     */
    public static int[] IDS_p = new int[]{
            0x01010034,
            0x0101016d,
            0x0101016e,
            0x0101016f,
            0x01010170,
            0x01010392,
            0x01010393,
    };


    /**
     * Twenty-two values: 0x01010034 at position 0 and twenty-one 0x7f03 values at positions 1 to
     * 21. The last four values of IDS_W3, 0x7f030181, 0x7f03018a, 0x7f030331 and 0x7f03034d, all
     * occur here too, though not at matching positions.
     */
    public static int[] IDS_q = new int[]{
            0x01010034,
            0x7f03003a,
            0x7f03003b,
            0x7f03003c,
            0x7f03003d,
            0x7f03003e,
            0x7f03012d,
            0x7f03012e,
            0x7f03012f,
            0x7f030130,
            0x7f030132,
            0x7f030133,
            0x7f030134,
            0x7f030135,
            0x7f030140,
            0x7f03016b,
            0x7f030181,
            0x7f03018a,
            0x7f0301db,
            0x7f030224,
            0x7f030331,
            0x7f03034d,
    };


    /**
     * The largest array here, with 127 values, so valid positions are 0 to 126. The two 0x0101
     * values sit at 0 and 1. A consecutive stretch runs from 0x7f030000 at position 2 to
     * 0x7f03000c at 14, then 0x7f03000d is skipped, so 0x7f03000e sits at 15, not 16. A position
     * therefore cannot be worked out from a value by subtraction.
     */
    public static int[] IDS_r = new int[]{
            0x01010057,
            0x010100ae,
            0x7f030000,
            0x7f030001,
            0x7f030002,
            0x7f030003,
            0x7f030004,
            0x7f030005,
            0x7f030006,
            0x7f030007,
            0x7f030008,
            0x7f030009,
            0x7f03000a,
            0x7f03000b,
            0x7f03000c,
            0x7f03000e,
            0x7f03000f,
            0x7f030010,
            0x7f030011,
            0x7f030012,
            0x7f030013,
            0x7f030014,
            0x7f030015,
            0x7f030016,
            0x7f030017,
            0x7f030018,
            0x7f030019,
            0x7f03001a,
            0x7f03001b,
            0x7f03001c,
            0x7f03001d,
            0x7f03001e,
            0x7f03001f,
            0x7f030020,
            0x7f030025,
            0x7f030027,
            0x7f030028,
            0x7f030029,
            0x7f03002a,
            0x7f030039,
            0x7f03005e,
            0x7f03006f,
            0x7f030070,
            0x7f030071,
            0x7f030072,
            0x7f030073,
            0x7f030079,
            0x7f03007a,
            0x7f030095,
            0x7f03009e,
            0x7f0300cb,
            0x7f0300cc,
            0x7f0300cd,
            0x7f0300ce,
            0x7f0300cf,
            0x7f0300d0,
            0x7f0300d1,
            0x7f0300d8,
            0x7f0300d9,
            0x7f0300e0,
            0x7f0300f8,
            0x7f030121,
            0x7f030122,
            0x7f030123,
            0x7f030126,
            0x7f030128,
            0x7f030137,
            0x7f030138,
            0x7f03013a,
            0x7f03013b,
            0x7f03013c,
            0x7f0301a1,
            0x7f0301b0,
            0x7f030227,
            0x7f030228,
            0x7f030229,
            0x7f03022a,
            0x7f03022d,
            0x7f03022e,
            0x7f03022f,
            0x7f030230,
            0x7f030231,
            0x7f030232,
            0x7f030233,
            0x7f030234,
            0x7f030235,
            0x7f030290,
            0x7f030291,
            0x7f030292,
            0x7f0302a6,
            0x7f0302a8,
            0x7f0302b4,
            0x7f0302b6,
            0x7f0302b7,
            0x7f0302b8,
            0x7f0302c9,
            0x7f0302cc,
            0x7f0302cd,
            0x7f0302ce,
            0x7f0302ea,
            0x7f0302eb,
            0x7f030310,
            0x7f03033c,
            0x7f03033e,
            0x7f03033f,
            0x7f030340,
            0x7f030342,
            0x7f030343,
            0x7f030344,
            0x7f030345,
            0x7f030348,
            0x7f030349,
            0x7f03036f,
            0x7f030370,
            0x7f030371,
            0x7f030372,
            0x7f0303a7,
            0x7f0303b0,
            0x7f0303b1,
            0x7f0303b2,
            0x7f0303b3,
            0x7f0303b4,
            0x7f0303b5,
            0x7f0303b6,
            0x7f0303b7,
            0x7f0303b8,
            0x7f0303b9,
    };


    public static int[] IDS_s = new int[]{
            0x7f030041,
            0x7f03004b,
            0x7f03004d,
            0x7f0301a3,
            0x7f03025a,
            0x7f03027f,
            0x7f0303a6,
    };


    /**
     * Nine values. 0x01010139 is the only one from the 0x0101 band and sits at position 0.
     */
    public static int[] IDS_t = new int[]{
            0x01010139,
            0x7f030199,
            0x7f0301b3,
            0x7f030263,
            0x7f0302d7,
            0x7f0302d9,
            0x7f030379,
            0x7f03037c,
            0x7f03037e,
    };


    /**
     * Eleven values. The last three, 0x7f03028a, 0x7f03028c and 0x7f03028d at positions 8 to 10,
     * make up the whole of IDS_v1, which is a separate array of length 3.
     */
    public static int[] IDS_u = new int[]{
            0x7f030049,
            0x7f03013d,
            0x7f03015d,
            0x7f03015e,
            0x7f03015f,
            0x7f030160,
            0x7f030161,
            0x7f03019c,
            0x7f03028a,
            0x7f03028c,
            0x7f03028d,
    };


    /**
     * Twelve values, all in the 0x7f03 band. It opens with 0x7f030049 and 0x7f03013d just as IDS_u
     * does, and after those two the arrays share no further value.
     */
    public static int[] IDS_v = new int[]{
            0x7f030049,
            0x7f03013d,
            0x7f0301bc,
            0x7f0301bf,
            0x7f0301c1,
            0x7f0301c2,
            0x7f0301c5,
            0x7f0301d1,
            0x7f0301d2,
            0x7f0301d3,
            0x7f0301da,
            0x7f030261,
    };


    /**
     * Thirteen values, with 0x01010440 at position 0. 0x7f030054 to 0x7f030058 fill positions 2 to
     * 6 and 0x7f03005a to 0x7f03005c fill 7 to 9, so 0x7f030059 is left out; that value is the
     * only element of IDS_n3.
     */
    public static int[] IDS_w = new int[]{
            0x01010440,
            0x7f030049,
            0x7f030054,
            0x7f030055,
            0x7f030056,
            0x7f030057,
            0x7f030058,
            0x7f03005a,
            0x7f03005b,
            0x7f03005c,
            0x7f03018f,
            0x7f0302d1,
            0x7f0302d4,
    };


    public static int[] IDS_J = new int[]{
            0x7f03002b,
    };


    /**
     * Thirteen values. Positions 8 to 12 hold 0x7f0300ef, 0x7f0300f0, 0x7f0300f2, 0x7f0300f3 and
     * 0x7f0300f5, five of the seven consecutive values 0x7f0300ef to 0x7f0300f5 that open IDS_B3.
     */
    public static int[] IDS_K = new int[]{
            0x0101013f,
            0x01010140,
            0x7f030089,
            0x7f03008a,
            0x7f03008b,
            0x7f03008d,
            0x7f03008e,
            0x7f03008f,
            0x7f0300ef,
            0x7f0300f0,
            0x7f0300f2,
            0x7f0300f3,
            0x7f0300f5,
    };


    /**
     * Forty-two values: seven 0x0101 values at positions 0 to 6 and thirty-five 0x7f03 values at 7
     * to 41. It includes the adjacent pair 0x7f0302d1 and 0x7f0302d4, which is the whole of
     * IDS_E2.
     */
    public static int[] IDS_L = new int[]{
            0x01010034,
            0x01010095,
            0x01010098,
            0x010100ab,
            0x0101011f,
            0x0101014f,
            0x010101e5,
            0x7f030098,
            0x7f030099,
            0x7f03009c,
            0x7f03009d,
            0x7f03009f,
            0x7f0300a0,
            0x7f0300a1,
            0x7f0300a3,
            0x7f0300a4,
            0x7f0300a5,
            0x7f0300a6,
            0x7f0300a7,
            0x7f0300a8,
            0x7f0300a9,
            0x7f0300ae,
            0x7f0300af,
            0x7f0300b0,
            0x7f0300b2,
            0x7f0300bc,
            0x7f0300bd,
            0x7f0300be,
            0x7f0300bf,
            0x7f0300c0,
            0x7f0300c1,
            0x7f0300c2,
            0x7f030149,
            0x7f03019a,
            0x7f0301a6,
            0x7f0301aa,
            0x7f0302bf,
            0x7f0302d1,
            0x7f0302d4,
            0x7f0302db,
            0x7f03034a,
            0x7f03034e,
    };


    /**
     * Seven values. 0x7f0302cf and 0x7f0302e2 are also the last two elements of IDS_d2, whose
     * first value, 0x7f030096, is not in this array.
     */
    public static int[] IDS_A0 = new int[]{
            0x7f030097,
            0x7f0300aa,
            0x7f0300ab,
            0x7f0300ac,
            0x7f0302cf,
            0x7f0302e1,
            0x7f0302e2,
    };


    public static int[] IDS_I0 = new int[]{
            0x7f0301b4,
            0x7f0301b6,
            0x7f0301b7,
    };


    public static int[] IDS_J0 = new int[]{
            0x7f0300b8,
            0x7f0300bb,
    };


    /**
     * Three values. 0x7f030252 at position 1 is the only element of IDS_h3.
     */
    public static int[] IDS_M0 = new int[]{
            0x7f0300b9,
            0x7f030252,
            0x7f0302d0,
    };


    /**
     * Seventeen values. Positions 3 to 9 hold the seven consecutive values 0x7f030154 to
     * 0x7f03015a, so position 3 + k holds 0x7f030154 plus k for k from 0 to 6.
     */
    public static int[] IDS_Q0 = new int[]{
            0x7f0300c7,
            0x7f0300c8,
            0x7f0300f6,
            0x7f030154,
            0x7f030155,
            0x7f030156,
            0x7f030157,
            0x7f030158,
            0x7f030159,
            0x7f03015a,
            0x7f03025d,
            0x7f0302c4,
            0x7f0302c6,
            0x7f030301,
            0x7f030363,
            0x7f030364,
            0x7f03036e,
    };


    public static int[] IDS_R0 = new int[]{
            0x7f0301e7,
            0x7f0301e8,
    };


    /**
     * Five values, the first three in the 0x0101 band. 0x010101a5 at position 0 also leads IDS_t1.
     */
    public static int[] IDS_S0 = new int[]{
            0x010101a5,
            0x0101031f,
            0x01010647,
            0x7f03002c,
            0x7f0301d7,
    };


    /**
     * Four values. 0x7f03007b at position 2 is also the first element of both IDS_C2 and IDS_D2.
     */
    public static int[] IDS_T0 = new int[]{
            0x01010107,
            0x7f030074,
            0x7f03007b,
            0x7f03007c,
    };


    /**
     * 109 values, so valid positions are 0 to 108. The first 27, at positions 0 to 26, are in the
     * 0x0101 band and the other 82 are in the 0x7f03 band. The long stretch from 0x7f0301e9 to
     * 0x7f03021b leaves out 0x7f030213, and the one from 0x7f03016d to 0x7f03017f leaves out
     * 0x7f03017a, so each value after a gap sits one position lower than counting from the
     * stretch's start would give.
     */
    public static int[] IDS_U0 = new int[]{
            0x010100c4,
            0x010100d0,
            0x010100dc,
            0x010100f4,
            0x010100f5,
            0x010100f7,
            0x010100f8,
            0x010100f9,
            0x010100fa,
            0x0101011f,
            0x01010120,
            0x0101013f,
            0x01010140,
            0x0101031f,
            0x01010320,
            0x01010321,
            0x01010322,
            0x01010323,
            0x01010324,
            0x01010325,
            0x01010326,
            0x01010327,
            0x01010328,
            0x010103b5,
            0x010103b6,
            0x010103fa,
            0x01010440,
            0x7f030031,
            0x7f03004f,
            0x7f030050,
            0x7f030051,
            0x7f030091,
            0x7f0300e5,
            0x7f03012c,
            0x7f03016d,
            0x7f03016e,
            0x7f03016f,
            0x7f030170,
            0x7f030171,
            0x7f030172,
            0x7f030173,
            0x7f030174,
            0x7f030175,
            0x7f030176,
            0x7f030177,
            0x7f030178,
            0x7f030179,
            0x7f03017b,
            0x7f03017c,
            0x7f03017d,
            0x7f03017e,
            0x7f03017f,
            0x7f0301e9,
            0x7f0301ea,
            0x7f0301eb,
            0x7f0301ec,
            0x7f0301ed,
            0x7f0301ee,
            0x7f0301ef,
            0x7f0301f0,
            0x7f0301f1,
            0x7f0301f2,
            0x7f0301f3,
            0x7f0301f4,
            0x7f0301f5,
            0x7f0301f6,
            0x7f0301f7,
            0x7f0301f8,
            0x7f0301f9,
            0x7f0301fa,
            0x7f0301fb,
            0x7f0301fc,
            0x7f0301fd,
            0x7f0301fe,
            0x7f0301ff,
            0x7f030200,
            0x7f030201,
            0x7f030202,
            0x7f030203,
            0x7f030204,
            0x7f030205,
            0x7f030206,
            0x7f030207,
            0x7f030208,
            0x7f030209,
            0x7f03020a,
            0x7f03020b,
            0x7f03020c,
            0x7f03020d,
            0x7f03020e,
            0x7f03020f,
            0x7f030210,
            0x7f030211,
            0x7f030212,
            0x7f030214,
            0x7f030215,
            0x7f030216,
            0x7f030217,
            0x7f030218,
            0x7f030219,
            0x7f03021a,
            0x7f03021b,
            0x7f030270,
            0x7f030271,
            0x7f030298,
            0x7f03029f,
            0x7f030382,
            0x7f030384,
            0x7f0303a8,
    };


    /**
     * Ninety values, positions 0 to 89. Much of its 0x7f03 band matches IDS_U0. It holds
     * 0x7f0300e2 and 0x7f0301e1 and ends with 0x7f03021e, none of which IDS_U0 holds, and it has
     * no 0x7f03012c, which IDS_U0 has.
     */
    public static int[] IDS_V0 = new int[]{
            0x010100c4,
            0x010100d5,
            0x010100d6,
            0x010100d7,
            0x010100d8,
            0x010100d9,
            0x010100dc,
            0x0101011f,
            0x01010120,
            0x0101013f,
            0x01010140,
            0x010103b3,
            0x010103b4,
            0x01010440,
            0x7f03004f,
            0x7f030050,
            0x7f030051,
            0x7f030091,
            0x7f0300e2,
            0x7f0300e5,
            0x7f03016d,
            0x7f03016e,
            0x7f03016f,
            0x7f030170,
            0x7f030171,
            0x7f030172,
            0x7f030173,
            0x7f030174,
            0x7f030175,
            0x7f030176,
            0x7f030177,
            0x7f030178,
            0x7f030179,
            0x7f03017b,
            0x7f03017c,
            0x7f03017d,
            0x7f03017e,
            0x7f03017f,
            0x7f0301e1,
            0x7f0301e9,
            0x7f0301ea,
            0x7f0301eb,
            0x7f0301ec,
            0x7f0301ed,
            0x7f0301ee,
            0x7f0301ef,
            0x7f0301f0,
            0x7f0301f1,
            0x7f0301f2,
            0x7f0301f3,
            0x7f0301f4,
            0x7f0301f5,
            0x7f0301f6,
            0x7f0301f7,
            0x7f0301f8,
            0x7f0301f9,
            0x7f0301fa,
            0x7f0301fb,
            0x7f0301fc,
            0x7f0301fd,
            0x7f0301fe,
            0x7f0301ff,
            0x7f030200,
            0x7f030201,
            0x7f030202,
            0x7f030203,
            0x7f030204,
            0x7f030205,
            0x7f030206,
            0x7f030207,
            0x7f030208,
            0x7f030209,
            0x7f03020a,
            0x7f03020b,
            0x7f03020c,
            0x7f03020d,
            0x7f03020e,
            0x7f03020f,
            0x7f030210,
            0x7f030211,
            0x7f030212,
            0x7f030214,
            0x7f030215,
            0x7f030216,
            0x7f030217,
            0x7f030218,
            0x7f030219,
            0x7f03021a,
            0x7f03021b,
            0x7f03021e,
    };


    public static int[] IDS_W0 = new int[]{
            0x7f0300e7,
            0x7f0302a4,
    };


    /**
     * 111 values: the contents of IDS_U0 plus 0x010101b5, 0x010101b6 and 0x7f030120, minus
     * IDS_U0's last value 0x7f0303a8, giving 109 + 3 - 1 = 111. The two values inserted after
     * 0x01010140 move every later value two positions past where it sits in IDS_U0, and three
     * after 0x7f030120, so positions in the two arrays do not line up.
     */
    public static int[] IDS_X0 = new int[]{
            0x010100c4,
            0x010100d0,
            0x010100dc,
            0x010100f4,
            0x010100f5,
            0x010100f7,
            0x010100f8,
            0x010100f9,
            0x010100fa,
            0x0101011f,
            0x01010120,
            0x0101013f,
            0x01010140,
            0x010101b5,
            0x010101b6,
            0x0101031f,
            0x01010320,
            0x01010321,
            0x01010322,
            0x01010323,
            0x01010324,
            0x01010325,
            0x01010326,
            0x01010327,
            0x01010328,
            0x010103b5,
            0x010103b6,
            0x010103fa,
            0x01010440,
            0x7f030031,
            0x7f03004f,
            0x7f030050,
            0x7f030051,
            0x7f030091,
            0x7f0300e5,
            0x7f030120,
            0x7f03012c,
            0x7f03016d,
            0x7f03016e,
            0x7f03016f,
            0x7f030170,
            0x7f030171,
            0x7f030172,
            0x7f030173,
            0x7f030174,
            0x7f030175,
            0x7f030176,
            0x7f030177,
            0x7f030178,
            0x7f030179,
            0x7f03017b,
            0x7f03017c,
            0x7f03017d,
            0x7f03017e,
            0x7f03017f,
            0x7f0301e9,
            0x7f0301ea,
            0x7f0301eb,
            0x7f0301ec,
            0x7f0301ed,
            0x7f0301ee,
            0x7f0301ef,
            0x7f0301f0,
            0x7f0301f1,
            0x7f0301f2,
            0x7f0301f3,
            0x7f0301f4,
            0x7f0301f5,
            0x7f0301f6,
            0x7f0301f7,
            0x7f0301f8,
            0x7f0301f9,
            0x7f0301fa,
            0x7f0301fb,
            0x7f0301fc,
            0x7f0301fd,
            0x7f0301fe,
            0x7f0301ff,
            0x7f030200,
            0x7f030201,
            0x7f030202,
            0x7f030203,
            0x7f030204,
            0x7f030205,
            0x7f030206,
            0x7f030207,
            0x7f030208,
            0x7f030209,
            0x7f03020a,
            0x7f03020b,
            0x7f03020c,
            0x7f03020d,
            0x7f03020e,
            0x7f03020f,
            0x7f030210,
            0x7f030211,
            0x7f030212,
            0x7f030214,
            0x7f030215,
            0x7f030216,
            0x7f030217,
            0x7f030218,
            0x7f030219,
            0x7f03021a,
            0x7f03021b,
            0x7f030270,
            0x7f030271,
            0x7f030298,
            0x7f03029f,
            0x7f030382,
            0x7f030384,
    };


    public static int[] IDS_Y0 = new int[]{
            0x7f0301d6,
            0x7f0302ff,
    };


    /**
     * Seven values. 0x010100b3 at position 0 is the only element of IDS_b, and positions 1 to 3
     * hold 0x7f0301e4 to 0x7f0301e6 consecutively.
     */
    public static int[] IDS_Z0 = new int[]{
            0x010100b3,
            0x7f0301e4,
            0x7f0301e5,
            0x7f0301e6,
            0x7f030213,
            0x7f03021c,
            0x7f03021d,
    };


    /**
     * Nine values. Positions 1 to 6 run consecutively from 0x7f03010e to 0x7f030113. Then
     * 0x7f030114, which IDS_a holds, is skipped before 0x7f030115 and 0x7f030116.
     */
    public static int[] IDS_a1 = new int[]{
            0x7f030038,
            0x7f03010e,
            0x7f03010f,
            0x7f030110,
            0x7f030111,
            0x7f030112,
            0x7f030113,
            0x7f030115,
            0x7f030116,
    };


    public static int[] IDS_b1 = new int[]{
            0x7f030036,
            0x7f030037,
            0x7f03004e,
            0x7f0300ca,
            0x7f030131,
            0x7f03018e,
            0x7f0302e9,
            0x7f030351,
    };


    public static int[] IDS_c1 = new int[]{
            0x7f0300c6,
            0x7f03013d,
            0x7f03015b,
            0x7f03019a,
            0x7f0302db,
            0x7f0302df,
    };


    /**
     * Two values. The first, 0x7f030052, is the whole of IDS_h1.
     */
    public static int[] IDS_d1 = new int[]{
            0x7f030052,
            0x7f030053,
    };


    /**
     * Seventeen values with a single 0x0101 value, 0x0101000e, at position 0. That value also
     * leads IDS_S2, IDS_C3 and IDS_m4, and is second in IDS_T2.
     */
    public static int[] IDS_g1 = new int[]{
            0x0101000e,
            0x7f030049,
            0x7f03004a,
            0x7f03005d,
            0x7f03013d,
            0x7f030149,
            0x7f030162,
            0x7f030163,
            0x7f03019a,
            0x7f0301a4,
            0x7f03025c,
            0x7f0302ad,
            0x7f0302bf,
            0x7f0302d1,
            0x7f0302d4,
            0x7f0302db,
            0x7f0303a2,
    };


    public static int[] IDS_h1 = new int[]{
            0x7f030052,
    };


    public static int[] IDS_j1 = new int[]{
            0x7f0301cd,
            0x7f030225,
    };


    /**
     * Seven consecutive values, 0x7f030182 to 0x7f030188. So here, unlike in most arrays, position
     * p holds 0x7f030182 plus p: position 6 holds 0x7f030188.
     */
    public static int[] IDS_m1 = new int[]{
            0x7f030182,
            0x7f030183,
            0x7f030184,
            0x7f030185,
            0x7f030186,
            0x7f030187,
            0x7f030188,
    };


    /**
     * Ten values, five from each band. 0x7f03018a at position 7 also appears in IDS_q and IDS_W3.
     */
    public static int[] IDS_n1 = new int[]{
            0x01010532,
            0x01010533,
            0x0101053f,
            0x0101056f,
            0x01010570,
            0x7f030180,
            0x7f030189,
            0x7f03018a,
            0x7f03018b,
            0x7f030389,
    };


    public static int[] IDS_o1 = new int[]{
            0x01010109,
            0x01010200,
            0x7f03018c,
    };


    /**
     * Twelve values, all in the 0x0101 band. Positions 8 to 11 hold 0x01010510 to 0x01010513
     * consecutively.
     */
    public static int[] IDS_s1 = new int[]{
            0x0101019d,
            0x0101019e,
            0x010101a1,
            0x010101a2,
            0x010101a3,
            0x010101a4,
            0x01010201,
            0x0101020b,
            0x01010510,
            0x01010511,
            0x01010512,
            0x01010513,
    };


    public static int[] IDS_t1 = new int[]{
            0x010101a5,
            0x01010514,
    };


    public static int[] IDS_u1 = new int[]{
            0x7f03002e,
            0x7f03006e,
            0x7f0300f7,
            0x7f03010b,
            0x7f030288,
            0x7f0302c0,
            0x7f0302c1,
            0x7f0302c2,
            0x7f0303aa,
    };


    /**
     * Three values, equal to the last three of IDS_u: positions 0 to 2 here match positions 8 to
     * 10 there, an offset of 8.
     */
    public static int[] IDS_v1 = new int[]{
            0x7f03028a,
            0x7f03028c,
            0x7f03028d,
    };


    /**
     * Eighteen values. Positions 0 to 9 are the ten consecutive values 0x0101031f to 0x01010328,
     * so position 3 holds 0x01010322. IDS_C5 holds the same values from 0x01010320 through
     * 0x01010440 but without 0x0101031f, so each of those sits one position lower there.
     */
    public static int[] IDS_w1 = new int[]{
            0x0101031f,
            0x01010320,
            0x01010321,
            0x01010322,
            0x01010323,
            0x01010324,
            0x01010325,
            0x01010326,
            0x01010327,
            0x01010328,
            0x010103fa,
            0x01010440,
            0x7f03010d,
            0x7f03018d,
            0x7f030270,
            0x7f030272,
            0x7f030382,
            0x7f030384,
    };


    /**
     * Twenty values. Compared with IDS_w1 it drops 0x01010320 and 0x01010321 and adds 0x7f0303ac
     * to 0x7f0303af at the end, so 18 - 2 + 4 = 20. Its first sixteen values match those of IDS_z1
     * one for one.
     */
    public static int[] IDS_x1 = new int[]{
            0x0101031f,
            0x01010322,
            0x01010323,
            0x01010324,
            0x01010325,
            0x01010326,
            0x01010327,
            0x01010328,
            0x010103fa,
            0x01010440,
            0x7f03010d,
            0x7f03018d,
            0x7f030270,
            0x7f030272,
            0x7f030382,
            0x7f030384,
            0x7f0303ac,
            0x7f0303ad,
            0x7f0303ae,
            0x7f0303af,
    };


    public static int[] IDS_y1 = new int[]{
            0x7f03010d,
            0x7f03012c,
            0x7f03018d,
            0x7f0301d4,
            0x7f030272,
            0x7f030298,
            0x7f03029a,
            0x7f03029b,
            0x7f03029c,
            0x7f03029d,
            0x7f0302e3,
            0x7f030382,
    };


    /**
     * Twenty values. It differs from IDS_x1 only in its last four, 0x7f0303ab to 0x7f0303ae here
     * against 0x7f0303ac to 0x7f0303af there, so position 16 holds 0x7f0303ab here but 0x7f0303ac
     * in IDS_x1.
     */
    public static int[] IDS_z1 = new int[]{
            0x0101031f,
            0x01010322,
            0x01010323,
            0x01010324,
            0x01010325,
            0x01010326,
            0x01010327,
            0x01010328,
            0x010103fa,
            0x01010440,
            0x7f03010d,
            0x7f03018d,
            0x7f030270,
            0x7f030272,
            0x7f030382,
            0x7f030384,
            0x7f0303ab,
            0x7f0303ac,
            0x7f0303ad,
            0x7f0303ae,
    };


    public static int[] IDS_A1 = new int[]{
            0x7f03018d,
            0x7f030272,
            0x7f030273,
            0x7f030274,
            0x7f030281,
            0x7f030283,
            0x7f030284,
            0x7f030386,
            0x7f030387,
            0x7f030388,
    };


    /**
     * Sixty-seven values, positions 0 to 66, with nine 0x0101 values at 0 to 8. Its stretch from
     * 0x7f0301e9 to 0x7f03021b leaves out 0x7f030208 as well as 0x7f030213, so it is one value
     * shorter than the same stretch in IDS_U0, IDS_V0 and IDS_X0.
     */
    public static int[] IDS_B1 = new int[]{
            0x010100c4,
            0x010100f4,
            0x010100f5,
            0x010100f7,
            0x010100f8,
            0x010100f9,
            0x010100fa,
            0x010103b5,
            0x010103b6,
            0x7f03004f,
            0x7f030050,
            0x7f030051,
            0x7f030091,
            0x7f0300e5,
            0x7f0301e9,
            0x7f0301ea,
            0x7f0301eb,
            0x7f0301ec,
            0x7f0301ed,
            0x7f0301ee,
            0x7f0301ef,
            0x7f0301f0,
            0x7f0301f1,
            0x7f0301f2,
            0x7f0301f3,
            0x7f0301f4,
            0x7f0301f5,
            0x7f0301f6,
            0x7f0301f7,
            0x7f0301f8,
            0x7f0301f9,
            0x7f0301fa,
            0x7f0301fb,
            0x7f0301fc,
            0x7f0301fd,
            0x7f0301fe,
            0x7f0301ff,
            0x7f030200,
            0x7f030201,
            0x7f030202,
            0x7f030203,
            0x7f030204,
            0x7f030205,
            0x7f030206,
            0x7f030207,
            0x7f030209,
            0x7f03020a,
            0x7f03020b,
            0x7f03020c,
            0x7f03020d,
            0x7f03020e,
            0x7f03020f,
            0x7f030210,
            0x7f030211,
            0x7f030212,
            0x7f030214,
            0x7f030215,
            0x7f030216,
            0x7f030217,
            0x7f030218,
            0x7f030219,
            0x7f03021a,
            0x7f03021b,
            0x7f03025b,
            0x7f03025f,
            0x7f030262,
            0x7f030266,
    };


    /**
     * Nine values. 0x010100af at position 0 also leads IDS_A5, and 0x010100c4 here sits at
     * position 1 rather than 0 as in IDS_U0.
     */
    public static int[] IDS_C1 = new int[]{
            0x010100af,
            0x010100c4,
            0x01010126,
            0x01010127,
            0x01010128,
            0x7f030125,
            0x7f030127,
            0x7f030260,
            0x7f0302da,
    };


    public static int[] IDS_D1 = new int[]{
            0x010100b3,
            0x010100f4,
            0x010100f5,
            0x01010181,
    };


    public static int[] IDS_E1 = new int[]{
            0x7f0301b1,
            0x7f0301b5,
    };


    public static int[] IDS_F1 = new int[]{
            0x010102ac,
            0x010102ad,
    };


    public static int[] IDS_G1 = new int[]{
            0x7f030042,
            0x7f030043,
            0x7f030044,
            0x7f030045,
    };


    public static int[] IDS_H1 = new int[]{
            0x7f03023b,
            0x7f03023c,
            0x7f03023d,
            0x7f03023e,
            0x7f03023f,
    };


    /**
     * One value, 0x01010220, which also appears at position 2 of IDS_p3.
     */
    public static int[] IDS_I1 = new int[]{
            0x01010220,
    };


    /**
     * Twenty-one values. Positions 1 to 4 hold 0x010101b7 to 0x010101ba, the same four values that
     * open IDS_q2, and it ends with 0x7f030302 and 0x7f030303.
     */
    public static int[] IDS_J1 = new int[]{
            0x010100d4,
            0x010101b7,
            0x010101b8,
            0x010101b9,
            0x010101ba,
            0x010101e5,
            0x7f030049,
            0x7f03004a,
            0x7f0300ff,
            0x7f03013d,
            0x7f0301a5,
            0x7f0301a7,
            0x7f0301a8,
            0x7f0301a9,
            0x7f0301ab,
            0x7f0301ac,
            0x7f0302bf,
            0x7f0302d1,
            0x7f0302d4,
            0x7f030302,
            0x7f030303,
    };


    public static int[] IDS_d2 = new int[]{
            0x7f030096,
            0x7f0302cf,
            0x7f0302e2,
    };


    public static int[] IDS_h2 = new int[]{
            0x0101020d,
            0x7f030117,
            0x7f030118,
            0x7f030119,
            0x7f03011a,
            0x7f03027e,
            0x7f0302b5,
            0x7f0303ba,
            0x7f0303bb,
            0x7f0303bc,
    };


    public static int[] IDS_q2 = new int[]{
            0x010101b7,
            0x010101b8,
            0x010101b9,
            0x010101ba,
            0x7f0301bd,
            0x7f0301c6,
            0x7f0301c7,
            0x7f0301ce,
            0x7f0301cf,
            0x7f0301d3,
    };


    /**
     * Twelve values. 0x7f030302 and 0x7f030303 at positions 10 and 11 also end IDS_J1 and IDS_B3.
     */
    public static int[] IDS_B2 = new int[]{
            0x010101e5,
            0x7f03008c,
            0x7f030098,
            0x7f03009a,
            0x7f03009b,
            0x7f03009c,
            0x7f0302bf,
            0x7f0302d1,
            0x7f0302d4,
            0x7f0302fc,
            0x7f030302,
            0x7f030303,
    };


    /**
     * Two values, the same pair as IDS_D2 below. The arrays are separate objects, so a write into
     * one is not seen through the other. The second value, 0x7f0303a3, is also the only element of
     * IDS_T3.
     */
    public static int[] IDS_C2 = new int[]{
            0x7f03007b,
            0x7f0303a3,
    };


    /**
     * Same contents as IDS_C2, position for position, in a separate array.
     */
    public static int[] IDS_D2 = new int[]{
            0x7f03007b,
            0x7f0303a3,
    };


    /**
     * This pair, 0x7f0302d1 then 0x7f0302d4, also appears next to each other and in this order in
     * IDS_w, IDS_L, IDS_g1, IDS_J1, IDS_B2, IDS_b3, IDS_B3 and IDS_m4.
     */
    public static int[] IDS_E2 = new int[]{
            0x7f0302d1,
            0x7f0302d4,
    };


    /**
     * Three values. It and IDS_L2 share positions 1 and 2, 0x0101057f and 0x7f030224, and differ
     * only at position 0.
     */
    public static int[] IDS_H2 = new int[]{
            0x010104b6,
            0x0101057f,
            0x7f030224,
    };


    public static int[] IDS_L2 = new int[]{
            0x01010034,
            0x0101057f,
            0x7f030224,
    };


    public static int[] IDS_P2 = new int[]{
            0x7f0300ba,
            0x7f0301d5,
    };


    public static int[] IDS_Q2 = new int[]{
            0x7f030279,
    };


    /**
     * Six values, all in the 0x0101 band. Five of them, all but 0x010101e0, also occur in IDS_T2.
     */
    public static int[] IDS_S2 = new int[]{
            0x0101000e,
            0x010100d0,
            0x01010194,
            0x010101de,
            0x010101df,
            0x010101e0,
    };


    /**
     * Twenty-three values: thirteen in the 0x0101 band at positions 0 to 12 and ten in the 0x7f03
     * band at 13 to 22. 0x7f03000d at position 13 is the value IDS_r skips.
     */
    public static int[] IDS_T2 = new int[]{
            0x01010002,
            0x0101000e,
            0x010100d0,
            0x01010106,
            0x01010194,
            0x010101de,
            0x010101df,
            0x010101e1,
            0x010101e2,
            0x010101e3,
            0x010101e4,
            0x010101e5,
            0x0101026f,
            0x7f03000d,
            0x7f030021,
            0x7f030023,
            0x7f03002d,
            0x7f0300e8,
            0x7f0301ab,
            0x7f0301ac,
            0x7f030280,
            0x7f0302d8,
            0x7f030374,
    };


    /**
     * Nine values. Positions 1 to 6 hold the six consecutive values 0x0101012c to 0x01010131, so
     * position 1 + k holds 0x0101012c plus k for k from 0 to 5.
     */
    public static int[] IDS_U2 = new int[]{
            0x010100ae,
            0x0101012c,
            0x0101012d,
            0x0101012e,
            0x0101012f,
            0x01010130,
            0x01010131,
            0x7f0302ac,
            0x7f030304,
    };


    /**
     * Six consecutive values, so position p holds 0x7f030267 plus p, and position 5 holds
     * 0x7f03026c.
     */
    public static int[] IDS_V2 = new int[]{
            0x7f030267,
            0x7f030268,
            0x7f030269,
            0x7f03026a,
            0x7f03026b,
            0x7f03026c,
    };


    public static int[] IDS_W2 = new int[]{
            0x7f030031,
            0x7f03012c,
            0x7f03026f,
            0x7f030271,
            0x7f030298,
            0x7f030382,
    };


    public static int[] IDS_X2 = new int[]{
            0x7f030282,
            0x7f030285,
    };


    public static int[] IDS_Y2 = new int[]{
            0x7f030034,
            0x7f03010c,
            0x7f0301e1,
            0x7f03026d,
            0x7f030270,
            0x7f0302dc,
    };


    public static int[] IDS_Z2 = new int[]{
            0x7f03011b,
            0x7f0301e2,
    };


    public static int[] IDS_a3 = new int[]{
            0x7f03032e,
            0x7f03032f,
            0x7f030330,
    };


    /**
     * Twenty-three values. Positions 11 to 17 hold 0x7f0301c6 to 0x7f0301cc consecutively, and the
     * array ends with the 0x7f0302d1 and 0x7f0302d4 pair.
     */
    public static int[] IDS_b3 = new int[]{
            0x010100d4,
            0x010100dd,
            0x0101011f,
            0x7f03013d,
            0x7f030193,
            0x7f0301bc,
            0x7f0301be,
            0x7f0301c0,
            0x7f0301c1,
            0x7f0301c2,
            0x7f0301c3,
            0x7f0301c6,
            0x7f0301c7,
            0x7f0301c8,
            0x7f0301c9,
            0x7f0301ca,
            0x7f0301cb,
            0x7f0301cc,
            0x7f0301d0,
            0x7f0301d3,
            0x7f030261,
            0x7f0302d1,
            0x7f0302d4,
    };


    public static int[] IDS_c3 = new int[]{
            0x7f0300b7,
            0x7f03032d,
    };


    /**
     * Twelve values, all in the 0x7f03 band, ending with the three consecutive values 0x7f030375
     * to 0x7f030377 at positions 9 to 11.
     */
    public static int[] IDS_d3 = new int[]{
            0x7f030129,
            0x7f03012a,
            0x7f03012b,
            0x7f030223,
            0x7f030257,
            0x7f03025e,
            0x7f030275,
            0x7f03027c,
            0x7f030286,
            0x7f030375,
            0x7f030376,
            0x7f030377,
    };


    /**
     * Three values. 0x01010176 at position 0 also appears at position 1 of IDS_N3.
     */
    public static int[] IDS_e3 = new int[]{
            0x01010176,
            0x010102c9,
            0x7f030287,
    };


    public static int[] IDS_f3 = new int[]{
            0x7f0302f9,
    };


    /**
     * Five values, and all five also occur in IDS_U0. IDS_X0 lacks the last one, 0x7f0303a8.
     */
    public static int[] IDS_g3 = new int[]{
            0x010100dc,
            0x0101031f,
            0x7f030208,
            0x7f030270,
            0x7f0303a8,
    };


    public static int[] IDS_h3 = new int[]{
            0x7f030252,
    };


    public static int[] IDS_j3 = new int[]{
            0x7f030264,
            0x7f0303a5,
    };


    public static int[] IDS_k3 = new int[]{
            0x7f030289,
            0x7f03028f,
    };


    /**
     * Twelve values. Positions 3 to 7 hold 0x7f030164 to 0x7f030168 consecutively.
     */
    public static int[] IDS_l3 = new int[]{
            0x010100c4,
            0x010100eb,
            0x010100f1,
            0x7f030164,
            0x7f030165,
            0x7f030166,
            0x7f030167,
            0x7f030168,
            0x7f0301e3,
            0x7f0302be,
            0x7f0302e8,
            0x7f0302f2,
    };


    public static int[] IDS_m3 = new int[]{
            0x7f0301b9,
    };


    public static int[] IDS_n3 = new int[]{
            0x7f030059,
    };


    /**
     * Seventeen values, four of them in the 0x0101 band at positions 0 to 3.
     */
    public static int[] IDS_p3 = new int[]{
            0x010100da,
            0x0101011f,
            0x01010220,
            0x01010264,
            0x7f0300bc,
            0x7f0300e1,
            0x7f03011c,
            0x7f030190,
            0x7f0301ad,
            0x7f0301e0,
            0x7f0302b1,
            0x7f0302b2,
            0x7f0302c7,
            0x7f0302c8,
            0x7f030305,
            0x7f03030d,
            0x7f0303a9,
    };


    /**
     * Ten values: 0x7f0300fa to 0x7f0300fe at positions 0 to 4 and 0x7f030100 to 0x7f030104 at 5
     * to 9, with 0x7f0300ff left out. So position p holds 0x7f0300fa plus p only up to p = 4, and
     * plus p + 1 after that. 0x7f0300ff itself appears in IDS_J1.
     */
    public static int[] IDS_q3 = new int[]{
            0x7f0300fa,
            0x7f0300fb,
            0x7f0300fc,
            0x7f0300fd,
            0x7f0300fe,
            0x7f030100,
            0x7f030101,
            0x7f030102,
            0x7f030103,
            0x7f030104,
    };


    /**
     * Eleven values. The first seven are the consecutive run 0x7f0300ef to 0x7f0300f5, five of
     * which IDS_K also holds.
     */
    public static int[] IDS_B3 = new int[]{
            0x7f0300ef,
            0x7f0300f0,
            0x7f0300f1,
            0x7f0300f2,
            0x7f0300f3,
            0x7f0300f4,
            0x7f0300f5,
            0x7f0302d1,
            0x7f0302d4,
            0x7f030302,
            0x7f030303,
    };


    /**
     * Twenty-two values, five of them in the 0x0101 band at positions 0 to 4.
     */
    public static int[] IDS_C3 = new int[]{
            0x0101000e,
            0x01010024,
            0x01010146,
            0x010102de,
            0x010102df,
            0x7f030191,
            0x7f030192,
            0x7f0301d8,
            0x7f0301d9,
            0x7f030352,
            0x7f030353,
            0x7f030354,
            0x7f030355,
            0x7f030356,
            0x7f03035a,
            0x7f03035b,
            0x7f03035c,
            0x7f030360,
            0x7f030379,
            0x7f03037a,
            0x7f03037b,
            0x7f03037d,
    };


    public static int[] IDS_D3 = new int[]{
            0x7f0302e5,
            0x7f0302e6,
            0x7f0302e7,
    };


    public static int[] IDS_E3 = new int[]{
            0x0101011f,
            0x7f030022,
            0x7f030032,
            0x7f030046,
            0x7f030049,
            0x7f03004a,
            0x7f03013d,
            0x7f030258,
    };


    /**
     * Five values. 0x7f0302a7 at position 4 is also in IDS_a and IDS_A5.
     */
    public static int[] IDS_N3 = new int[]{
            0x010100b2,
            0x01010176,
            0x0101017b,
            0x01010262,
            0x7f0302a7,
    };


    public static int[] IDS_O3 = new int[]{
            0x010100d0,
            0x7f0300e6,
    };


    /**
     * The same six values as IDS_h, in the same order, held in a separate array object.
     */
    public static int[] IDS_P3 = new int[]{
            0x0101011c,
            0x01010194,
            0x01010195,
            0x01010196,
            0x0101030c,
            0x0101030d,
    };


    public static int[] IDS_Q3 = new int[]{
            0x01010199,
    };


    public static int[] IDS_R3 = new int[]{
            0x7f03011d,
    };


    /**
     * Fourteen values. 0x7f030357 to 0x7f030359 at positions 8 to 10 are consecutive.
     */
    public static int[] IDS_S3 = new int[]{
            0x01010124,
            0x01010125,
            0x01010142,
            0x7f0302dd,
            0x7f0302f0,
            0x7f03030e,
            0x7f03030f,
            0x7f030311,
            0x7f030357,
            0x7f030358,
            0x7f030359,
            0x7f030378,
            0x7f03037f,
            0x7f030380,
    };


    public static int[] IDS_T3 = new int[]{
            0x7f0303a3,
    };


    public static int[] IDS_U3 = new int[]{
            0x01010002,
            0x010100f2,
            0x0101014f,
    };


    /**
     * Twenty-six values, all in the 0x7f03 band: 0x7f030312 to 0x7f030328 fill positions 0 to 22,
     * 0x7f030329 is left out, and 0x7f03032a to 0x7f03032c fill 23 to 25. So 0x7f030320 sits at
     * position 14 (0x320 minus 0x312), while 0x7f03032a sits at 23, not 24.
     */
    public static int[] IDS_V3 = new int[]{
            0x7f030312,
            0x7f030313,
            0x7f030314,
            0x7f030315,
            0x7f030316,
            0x7f030317,
            0x7f030318,
            0x7f030319,
            0x7f03031a,
            0x7f03031b,
            0x7f03031c,
            0x7f03031d,
            0x7f03031e,
            0x7f03031f,
            0x7f030320,
            0x7f030321,
            0x7f030322,
            0x7f030323,
            0x7f030324,
            0x7f030325,
            0x7f030326,
            0x7f030327,
            0x7f030328,
            0x7f03032a,
            0x7f03032b,
            0x7f03032c,
    };


    /**
     * Sixteen values: twelve in the 0x0101 band at positions 0 to 11 and four in the 0x7f03 band
     * at 12 to 15.
     */
    public static int[] IDS_W3 = new int[]{
            0x01010095,
            0x01010096,
            0x01010097,
            0x01010098,
            0x0101009a,
            0x0101009b,
            0x01010161,
            0x01010162,
            0x01010163,
            0x01010164,
            0x010103ac,
            0x01010585,
            0x7f030181,
            0x7f03018a,
            0x7f030331,
            0x7f03034d,
    };


    public static int[] IDS_k4 = new int[]{
            0x7f03034b,
    };


    /**
     * Sixty-three values, positions 0 to 62. Three 0x0101 values sit at positions 0 to 2, and the
     * eleven consecutive values 0x7f030063 to 0x7f03006d fill positions 3 to 13.
     */
    public static int[] IDS_m4 = new int[]{
            0x0101000e,
            0x0101009a,
            0x01010150,
            0x7f030063,
            0x7f030064,
            0x7f030065,
            0x7f030066,
            0x7f030067,
            0x7f030068,
            0x7f030069,
            0x7f03006a,
            0x7f03006b,
            0x7f03006c,
            0x7f03006d,
            0x7f030105,
            0x7f030106,
            0x7f030107,
            0x7f030108,
            0x7f030109,
            0x7f03010a,
            0x7f030141,
            0x7f030142,
            0x7f030143,
            0x7f030144,
            0x7f030145,
            0x7f030146,
            0x7f03014a,
            0x7f03014b,
            0x7f03014c,
            0x7f03014d,
            0x7f03014e,
            0x7f03014f,
            0x7f030150,
            0x7f030153,
            0x7f030195,
            0x7f030196,
            0x7f030197,
            0x7f030198,
            0x7f03019d,
            0x7f03019e,
            0x7f03019f,
            0x7f0301a0,
            0x7f030293,
            0x7f030294,
            0x7f030295,
            0x7f030296,
            0x7f030297,
            0x7f0302a1,
            0x7f0302a2,
            0x7f0302a3,
            0x7f0302a9,
            0x7f0302aa,
            0x7f0302ab,
            0x7f0302d1,
            0x7f0302d4,
            0x7f0302f4,
            0x7f0302f5,
            0x7f0302f6,
            0x7f0302f7,
            0x7f0302f8,
            0x7f03030a,
            0x7f03030b,
            0x7f03030c,
    };


    /**
     * Three values, with 0x01010034 at position 0 as in IDS_p.
     */
    public static int[] IDS_w5 = new int[]{
            0x01010034,
            0x7f030147,
            0x7f030148,
    };


    /**
     * Thirty values. Positions 5 to 10 hold 0x7f0300e9 to 0x7f0300ee, the same six consecutive
     * values found at positions 3 to 8 of IDS_a, and positions 22 to 29 hold 0x7f030365 to
     * 0x7f03036c.
     */
    public static int[] IDS_A5 = new int[]{
            0x010100af,
            0x01010140,
            0x7f030075,
            0x7f0300c4,
            0x7f0300c5,
            0x7f0300e9,
            0x7f0300ea,
            0x7f0300eb,
            0x7f0300ec,
            0x7f0300ed,
            0x7f0300ee,
            0x7f030237,
            0x7f030238,
            0x7f030259,
            0x7f030261,
            0x7f030277,
            0x7f030278,
            0x7f0302a7,
            0x7f030306,
            0x7f030307,
            0x7f030308,
            0x7f030363,
            0x7f030365,
            0x7f030366,
            0x7f030367,
            0x7f030368,
            0x7f030369,
            0x7f03036a,
            0x7f03036b,
            0x7f03036c,
    };


    /**
     * Seven values: six in the 0x0101 band, then 0x7f030049 at position 6.
     */
    public static int[] IDS_B5 = new int[]{
            0x01010034,
            0x010100d5,
            0x010100f6,
            0x0101013f,
            0x01010140,
            0x0101014f,
            0x7f030049,
    };


    /**
     * Eleven values, all in the 0x0101 band, with no 0x7f03 value.
     */
    public static int[] IDS_C5 = new int[]{
            0x01010320,
            0x01010321,
            0x01010322,
            0x01010323,
            0x01010324,
            0x01010325,
            0x01010326,
            0x01010327,
            0x01010328,
            0x010103fa,
            0x01010440,
    };


    /**
     * Eleven values. 0x010100d0 at position 0 also leads IDS_i, IDS_O3 and IDS_I5.
     */
    public static int[] IDS_D5 = new int[]{
            0x010100d0,
            0x7f03003f,
            0x7f0300e3,
            0x7f0300e4,
            0x7f030139,
            0x7f0301e2,
            0x7f03026e,
            0x7f030298,
            0x7f0302f3,
            0x7f030381,
            0x7f030383,
    };


    public static int[] IDS_E5 = new int[]{
            0x7f0300e6,
            0x7f0302ba,
            0x7f0302bb,
            0x7f0302bc,
            0x7f0302bd,
    };


    /**
     * Five values. 0x01010000 at position 0 is the smallest value held by any array here.
     */
    public static int[] IDS_F5 = new int[]{
            0x01010000,
            0x010100da,
            0x7f03028b,
            0x7f03028e,
            0x7f03034f,
    };


    public static int[] IDS_G5 = new int[]{
            0x010100d4,
            0x7f030049,
            0x7f03004a,
    };


    /**
     * One value, 0x010100c4, which is at position 0 of IDS_U0, IDS_V0, IDS_X0, IDS_B1 and IDS_l3.
     */
    public static int[] IDS_H5 = new int[]{
            0x010100c4,
    };


    /**
     * Three values, all in the 0x0101 band. 0x010100f2 at position 1 also leads IDS_g and is
     * second in IDS_U3.
     */
    public static int[] IDS_I5 = new int[]{
            0x010100d0,
            0x010100f2,
            0x010100f3,
    };

}
