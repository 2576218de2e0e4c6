/*
 * Computes a 16-bit cyclic redundancy check over a byte array with a 256-entry lookup table, one
 * byte per step. The single static method fills the table locally, seeds a register with 0xFFFF,
 * folds every input byte into it with a right-shifting update, and returns the register unchanged
 * after the last byte. Nothing is kept between calls, so calls don't depend on each other or on
 * their order.
 */
package com.velnovel.singular.mobile.sdk.common.utils;

/**
 * Holds only a static method and no fields, so callers use it without creating an instance.
 */
public class CrcUtil {

    /**
     * Returns the checksum as a non-negative int in the range 0 to 0xFFFF. The register only
     * shifts right, and every table entry is below 65536, so no bit above bit 15 is ever set. An
     * empty array skips the loop and returns 65535. A null array throws a NullPointerException
     * when the enhanced for loop starts.
     */
    public static int getCrcValue(byte[] data) {
        // The register starts with all 16 bits set rather than zero. Because of that, leading zero
        // bytes still change the result: a single 0x00 byte gives 3975, not 0.
        int crcValue = 0XFFFF;

        // Lookup table for the reflected CRC-16 polynomial 0x8408
        int[] crcTable = new int[256];
        // The table is allocated and filled on every call instead of being held in a static field.
        // The loop reads an entry by the low byte of the register, so each of the 256 slots must
        // be filled for every possible index to give the intended value.
        crcTable[0] = 0;
        crcTable[1] = 4489;
        crcTable[2] = 8978;
        crcTable[3] = 12955;
        crcTable[4] = 17956;
        crcTable[5] = 22445;
        crcTable[6] = 25910;
        crcTable[7] = 29887;
        crcTable[8] = 35912;
        crcTable[9] = 40385;
        crcTable[10] = 44890;
        crcTable[11] = 48851;
        crcTable[12] = 51820;
        crcTable[13] = 56293;
        crcTable[14] = 59774;
        crcTable[15] = 63735;
        crcTable[16] = 4225;
        crcTable[17] = 264;
        crcTable[18] = 13203;
        crcTable[19] = 8730;
        crcTable[20] = 22181;
        crcTable[21] = 18220;
        crcTable[22] = 30135;
        crcTable[23] = 25662;
        crcTable[24] = 40137;
        crcTable[25] = 36160;
        crcTable[26] = 49115;
        crcTable[27] = 44626;
        crcTable[28] = 56045;
        crcTable[29] = 52068;
        crcTable[30] = 63999;
        crcTable[31] = 59510;
        crcTable[32] = 8450;
        crcTable[33] = 12427;
        crcTable[34] = 528;
        crcTable[35] = 5017;
        crcTable[36] = 26406;
        crcTable[37] = 30383;
        crcTable[38] = 17460;
        crcTable[39] = 21949;
        crcTable[40] = 44362;
        crcTable[41] = 48323;
        crcTable[42] = 36440;
        crcTable[43] = 40913;
        crcTable[44] = 60270;
        crcTable[45] = 64231;
        crcTable[46] = 51324;
        crcTable[47] = 55797;
        crcTable[48] = 12675;
        crcTable[49] = 8202;
        crcTable[50] = 4753;
        crcTable[51] = 792;
        crcTable[52] = 30631;
        crcTable[53] = 26158;
        crcTable[54] = 21685;
        crcTable[55] = 17724;
        crcTable[56] = 48587;
        crcTable[57] = 44098;
        crcTable[58] = 40665;
        crcTable[59] = 36688;
        crcTable[60] = 64495;
        crcTable[61] = 60006;
        crcTable[62] = 55549;
        crcTable[63] = 51572;
        crcTable[64] = 16900;
        crcTable[65] = 21389;
        crcTable[66] = 24854;
        crcTable[67] = 28831;
        crcTable[68] = 1056;
        crcTable[69] = 5545;
        crcTable[70] = 10034;
        crcTable[71] = 14011;
        crcTable[72] = 52812;
        crcTable[73] = 57285;
        crcTable[74] = 60766;
        crcTable[75] = 64727;
        crcTable[76] = 34920;
        crcTable[77] = 39393;
        crcTable[78] = 43898;
        crcTable[79] = 47859;
        crcTable[80] = 21125;
        crcTable[81] = 17164;
        crcTable[82] = 29079;
        crcTable[83] = 24606;
        crcTable[84] = 5281;
        crcTable[85] = 1320;
        crcTable[86] = 14259;
        crcTable[87] = 9786;
        crcTable[88] = 57037;
        crcTable[89] = 53060;
        crcTable[90] = 64991;
        crcTable[91] = 60502;
        crcTable[92] = 39145;
        crcTable[93] = 35168;
        crcTable[94] = 48123;
        crcTable[95] = 43634;
        crcTable[96] = 25350;
        crcTable[97] = 29327;
        crcTable[98] = 16404;
        crcTable[99] = 20893;
        crcTable[100] = 9506;
        crcTable[101] = 13483;
        crcTable[102] = 1584;
        crcTable[103] = 6073;
        crcTable[104] = 61262;
        crcTable[105] = 65223;
        crcTable[106] = 52316;
        crcTable[107] = 56789;
        crcTable[108] = 43370;
        crcTable[109] = 47331;
        crcTable[110] = 35448;
        crcTable[111] = 39921;
        crcTable[112] = 29575;
        crcTable[113] = 25102;
        crcTable[114] = 20629;
        crcTable[115] = 16668;
        crcTable[116] = 13731;
        crcTable[117] = 9258;
        crcTable[118] = 5809;
        crcTable[119] = 1848;
        crcTable[120] = 65487;
        crcTable[121] = 60998;
        crcTable[122] = 56541;
        crcTable[123] = 52564;
        crcTable[124] = 47595;
        crcTable[125] = 43106;
        crcTable[126] = 39673;
        crcTable[127] = 35696;
        crcTable[128] = 33800;
        crcTable[129] = 38273;
        crcTable[130] = 42778;
        crcTable[131] = 46739;
        crcTable[132] = 49708;
        crcTable[133] = 54181;
        crcTable[134] = 57662;
        crcTable[135] = 61623;
        crcTable[136] = 2112;
        crcTable[137] = 6601;
        crcTable[138] = 11090;
        crcTable[139] = 15067;
        crcTable[140] = 20068;
        crcTable[141] = 24557;
        crcTable[142] = 28022;
        crcTable[143] = 31999;
        crcTable[144] = 38025;
        crcTable[145] = 34048;
        crcTable[146] = 47003;
        crcTable[147] = 42514;
        crcTable[148] = 53933;
        crcTable[149] = 49956;
        crcTable[150] = 61887;
        crcTable[151] = 57398;
        crcTable[152] = 6337;
        crcTable[153] = 2376;
        crcTable[154] = 15315;
        crcTable[155] = 10842;
        crcTable[156] = 24293;
        crcTable[157] = 20332;
        crcTable[158] = 32247;
        crcTable[159] = 27774;
        crcTable[160] = 42250;
        crcTable[161] = 46211;
        crcTable[162] = 34328;
        crcTable[163] = 38801;
        crcTable[164] = 58158;
        crcTable[165] = 62119;
        crcTable[166] = 49212;
        crcTable[167] = 53685;
        crcTable[168] = 10562;
        crcTable[169] = 14539;
        crcTable[170] = 2640;
        crcTable[171] = 7129;
        crcTable[172] = 28518;
        crcTable[173] = 32495;
        crcTable[174] = 19572;
        crcTable[175] = 24061;
        crcTable[176] = 46475;
        crcTable[177] = 41986;
        crcTable[178] = 38553;
        crcTable[179] = 34576;
        crcTable[180] = 62383;
        crcTable[181] = 57894;
        crcTable[182] = 53437;
        crcTable[183] = 49460;
        crcTable[184] = 14787;
        crcTable[185] = 10314;
        crcTable[186] = 6865;
        crcTable[187] = 2904;
        crcTable[188] = 32743;
        crcTable[189] = 28270;
        crcTable[190] = 23797;
        crcTable[191] = 19836;
        crcTable[192] = 50700;
        crcTable[193] = 55173;
        crcTable[194] = 58654;
        crcTable[195] = 62615;
        crcTable[196] = 32808;
        crcTable[197] = 37281;
        crcTable[198] = 41786;
        crcTable[199] = 45747;
        crcTable[200] = 19012;
        crcTable[201] = 23501;
        crcTable[202] = 26966;
        crcTable[203] = 30943;
        crcTable[204] = 3168;
        crcTable[205] = 7657;
        crcTable[206] = 12146;
        crcTable[207] = 16123;
        crcTable[208] = 54925;
        crcTable[209] = 50948;
        crcTable[210] = 62879;
        crcTable[211] = 58390;
        crcTable[212] = 37033;
        crcTable[213] = 33056;
        crcTable[214] = 46011;
        crcTable[215] = 41522;
        crcTable[216] = 23237;
        crcTable[217] = 19276;
        crcTable[218] = 31191;
        crcTable[219] = 26718;
        crcTable[220] = 7393;
        crcTable[221] = 3432;
        crcTable[222] = 16371;
        crcTable[223] = 11898;
        crcTable[224] = 59150;
        crcTable[225] = 63111;
        crcTable[226] = 50204;
        crcTable[227] = 54677;
        crcTable[228] = 41258;
        crcTable[229] = 45219;
        crcTable[230] = 33336;
        crcTable[231] = 37809;
        crcTable[232] = 27462;
        crcTable[233] = 31439;
        crcTable[234] = 18516;
        crcTable[235] = 23005;
        crcTable[236] = 11618;
        crcTable[237] = 15595;
        crcTable[238] = 3696;
        crcTable[239] = 8185;
        crcTable[240] = 63375;
        crcTable[241] = 58886;
        crcTable[242] = 54429;
        crcTable[243] = 50452;
        crcTable[244] = 45483;
        crcTable[245] = 40994;
        crcTable[246] = 37561;
        crcTable[247] = 33584;
        crcTable[248] = 31687;
        crcTable[249] = 27214;
        crcTable[250] = 22741;
        crcTable[251] = 18780;
        crcTable[252] = 15843;
        crcTable[253] = 11370;
        crcTable[254] = 7921;
        crcTable[255] = 3960;

        // Each byte is widened to int with sign extension, so a byte of 0xFF arrives as -1
        // (0xFFFFFFFF). The mask on the next line keeps only the low 8 bits, so the sign bits
        // never reach the table index.
        for (int value : data) {
            // One step folds a byte in. The register's low byte is XORed with the input to choose
            // a table entry, and the register's remaining high byte, shifted down by 8, is XORed
            // with that entry. Example with the seed 0xFFFF and input 0x00: the index is 0xFF,
            // giving crcTable[255] = 3960; then 0xFF ^ 3960 = 3975. With input -1, the index is
            // (0xFFFF ^ 0xFFFFFFFF) & 0xff = 0, giving entry 0; the register becomes 0xFF = 255.
            // The unsigned shift >>> keeps zeros coming in from the left.
            crcValue = (crcValue >>> 8) ^ crcTable[(crcValue ^ value) & 0xff];
        }

        // The register is returned as it stands, with no final inversion or byte swap. Any side
        // that checks this value must compute it the same way.
        return crcValue;
    }

}
