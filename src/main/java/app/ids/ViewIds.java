/*
 * Maps names to int view identifiers that callers pass wherever a view id is needed. Most fields
 * hold literal values in lettered groups, each a base name followed by numbered suffixes. The last
 * fields take their values from the app's generated R.id class instead. There are no methods, so
 * the fields are the whole interface. No field refers to another, so their declaration order has
 * no effect on their values.
 */
package app.ids;

import com.gallavex.mobile.emea.tuki.R;

/**
 * Declared final so it cannot be extended. Every field is public static final, so each value is
 * fixed once the class is initialized.
 */
public final class ViewIds {
    
    /**
     * Each literal field is a compile-time constant, so javac copies its value into every class
     * that reads it. After changing a number here, recompile those callers too, or they keep the
     * old value.
     */
    public static final int viewA = 2131296416;
    
    /**
     * In group A the values rise with the suffix: viewA is 2131296416, viewA0 is 2131296888,
     * viewA1 is 2131297546, and so on up to viewA6 at 2131299955.
     */
    public static final int viewA0 = 2131296888;
    
    public static final int viewA1 = 2131297546;
    
    public static final int viewA2 = 2131298036;
    
    public static final int viewA3 = 2131298483;
    
    public static final int viewA4 = 2131299131;
    
    public static final int viewA5 = 2131299682;
    
    public static final int viewA6 = 2131299955;
    
    /**
     * Fields with the same suffix in neighbouring groups can sit close together. viewA is
     * 2131296416 and viewB is 2131296417, one apart, while viewC is 2131296419, two past viewB, so
     * the gaps are not uniform.
     */
    public static final int viewB = 2131296417;
    
    public static final int viewB0 = 2131296889;
    
    public static final int viewB1 = 2131297547;
    
    public static final int viewB2 = 2131298037;
    
    public static final int viewB3 = 2131298485;
    
    public static final int viewB4 = 2131299132;
    
    public static final int viewB5 = 2131299683;
    
    public static final int viewB6 = 2131299956;
    
    public static final int viewC = 2131296419;
    
    public static final int viewC0 = 2131296890;
    
    public static final int viewC1 = 2131297548;
    
    public static final int viewC2 = 2131298038;
    
    public static final int viewC3 = 2131298486;
    
    public static final int viewC4 = 2131299133;
    
    public static final int viewC5 = 2131299704;
    
    public static final int viewC6 = 2131299957;
    
    public static final int viewD = 2131296430;
    
    public static final int viewD0 = 2131296891;
    
    public static final int viewD1 = 2131297549;
    
    public static final int viewD2 = 2131298039;
    
    public static final int viewD3 = 2131298487;
    
    public static final int viewD4 = 2131299134;
    
    public static final int viewD5 = 2131299705;
    
    public static final int viewD6 = 2131299958;
    
    /**
     * The gaps between neighbouring groups vary. viewD0 is 2131296891 but viewE0 is 2131296925, 34
     * higher, so no id here can be derived from another by a fixed step.
     */
    public static final int viewE = 2131296439;
    
    public static final int viewE0 = 2131296925;
    
    public static final int viewE1 = 2131297589;
    
    public static final int viewE2 = 2131298040;
    
    public static final int viewE3 = 2131298488;
    
    public static final int viewE4 = 2131299135;
    
    public static final int viewE5 = 2131299706;
    
    public static final int viewE6 = 2131299959;
    
    public static final int viewF = 2131296449;
    
    public static final int viewF0 = 2131296926;
    
    public static final int viewF1 = 2131297595;
    
    public static final int viewF2 = 2131298042;
    
    public static final int viewF3 = 2131298489;
    
    public static final int viewF4 = 2131299136;
    
    public static final int viewF5 = 2131299707;
    
    public static final int viewF6 = 2131299960;
    
    public static final int viewG = 2131296451;
    
    public static final int viewG0 = 2131297014;
    
    public static final int viewG1 = 2131297641;
    
    public static final int viewG2 = 2131298121;
    
    public static final int viewG3 = 2131298490;
    
    public static final int viewG4 = 2131299137;
    
    public static final int viewG5 = 2131299708;
    
    public static final int viewG6 = 2131299961;
    
    public static final int viewH = 2131296452;
    
    public static final int viewH0 = 2131297015;
    
    public static final int viewH1 = 2131297642;
    
    public static final int viewH2 = 2131298122;
    
    public static final int viewH3 = 2131298492;
    
    public static final int viewH4 = 2131299138;
    
    public static final int viewH5 = 2131299724;
    
    public static final int viewH6 = 2131299962;
    
    public static final int viewI = 2131296453;
    
    public static final int viewI0 = 2131297016;
    
    public static final int viewI1 = 2131297643;
    
    public static final int viewI2 = 2131298124;
    
    public static final int viewI3 = 2131298493;
    
    public static final int viewI4 = 2131299140;
    
    public static final int viewI5 = 2131299725;
    
    public static final int viewI6 = 2131299963;
    
    public static final int viewJ = 2131296454;
    
    public static final int viewJ0 = 2131297018;
    
    public static final int viewJ1 = 2131297644;
    
    public static final int viewJ2 = 2131298125;
    
    public static final int viewJ3 = 2131298494;
    
    public static final int viewJ4 = 2131299145;
    
    public static final int viewJ5 = 2131299726;
    
    public static final int viewJ6 = 2131299964;
    
    public static final int viewK = 2131296455;
    
    public static final int viewK0 = 2131297023;
    
    public static final int viewK1 = 2131297645;
    
    public static final int viewK2 = 2131298235;
    
    public static final int viewK3 = 2131298495;
    
    public static final int viewK4 = 2131299156;
    
    public static final int viewK5 = 2131299727;
    
    public static final int viewK6 = 2131299965;
    
    public static final int viewL = 2131296456;
    
    public static final int viewL0 = 2131297024;
    
    public static final int viewL1 = 2131297646;
    
    public static final int viewL2 = 2131298252;
    
    public static final int viewL3 = 2131298496;
    
    public static final int viewL4 = 2131299158;
    
    public static final int viewL5 = 2131299728;
    
    public static final int viewL6 = 2131299966;
    
    /**
     * viewM is 2131296640, 184 above viewL's 2131296456. The base values therefore jump between
     * letters and are not a contiguous block.
     */
    public static final int viewM = 2131296640;
    
    public static final int viewM0 = 2131297025;
    
    public static final int viewM1 = 2131297647;
    
    public static final int viewM2 = 2131298382;
    
    public static final int viewM3 = 2131298497;
    
    public static final int viewM4 = 2131299187;
    
    public static final int viewM5 = 2131299729;
    
    public static final int viewM6 = 2131299974;
    
    public static final int viewN = 2131296642;
    
    public static final int viewN0 = 2131297057;
    
    public static final int viewN1 = 2131297648;
    
    public static final int viewN2 = 2131298437;
    
    public static final int viewN3 = 2131298499;
    
    public static final int viewN4 = 2131299188;
    
    public static final int viewN5 = 2131299731;
    
    public static final int viewN6 = 2131299975;
    
    public static final int viewO = 2131296643;
    
    public static final int viewO0 = 2131297058;
    
    public static final int viewO1 = 2131297649;
    
    public static final int viewO2 = 2131298439;
    
    public static final int viewO3 = 2131298528;
    
    public static final int viewO4 = 2131299253;
    
    public static final int viewO5 = 2131299737;
    
    public static final int viewO6 = 2131299976;
    
    public static final int viewP = 2131296646;
    
    public static final int viewP0 = 2131297059;
    
    public static final int viewP1 = 2131297650;
    
    public static final int viewP2 = 2131298440;
    
    public static final int viewP3 = 2131298530;
    
    public static final int viewP4 = 2131299254;
    
    public static final int viewP5 = 2131299738;
    
    public static final int viewP6 = 2131299977;
    
    /**
     * Declaration order does not follow numeric order across the class. viewQ6 (2131299978) is
     * declared before viewR (2131296659), which is far lower.
     */
    public static final int viewQ = 2131296658;
    
    public static final int viewQ0 = 2131297060;
    
    public static final int viewQ1 = 2131297651;
    
    public static final int viewQ2 = 2131298441;
    
    public static final int viewQ3 = 2131298531;
    
    public static final int viewQ4 = 2131299274;
    
    public static final int viewQ5 = 2131299742;
    
    public static final int viewQ6 = 2131299978;
    
    public static final int viewR = 2131296659;
    
    public static final int viewR0 = 2131297061;
    
    public static final int viewR1 = 2131297690;
    
    public static final int viewR2 = 2131298443;
    
    public static final int viewR3 = 2131298532;
    
    public static final int viewR4 = 2131299286;
    
    public static final int viewR5 = 2131299756;
    
    public static final int viewR6 = 2131299979;
    
    public static final int viewS = 2131296660;
    
    public static final int viewS0 = 2131297062;
    
    public static final int viewS1 = 2131297692;
    
    public static final int viewS2 = 2131298444;
    
    public static final int viewS3 = 2131298533;
    
    public static final int viewS4 = 2131299287;
    
    public static final int viewS5 = 2131299759;
    
    public static final int viewS6 = 2131299980;
    
    public static final int viewT = 2131296661;
    
    public static final int viewT0 = 2131297063;
    
    public static final int viewT1 = 2131297693;
    
    public static final int viewT2 = 2131298445;
    
    public static final int viewT3 = 2131298534;
    
    public static final int viewT4 = 2131299288;
    
    public static final int viewT5 = 2131299769;
    
    public static final int viewT6 = 2131299981;
    
    public static final int viewU = 2131296662;
    
    public static final int viewU0 = 2131297064;
    
    public static final int viewU1 = 2131297694;
    
    public static final int viewU2 = 2131298446;
    
    public static final int viewU3 = 2131298540;
    
    public static final int viewU4 = 2131299291;
    
    public static final int viewU5 = 2131299770;
    
    public static final int viewU6 = 2131299982;
    
    public static final int viewV = 2131296663;
    
    public static final int viewV0 = 2131297065;
    
    public static final int viewV1 = 2131297695;
    
    public static final int viewV2 = 2131298447;
    
    public static final int viewV3 = 2131298541;
    
    public static final int viewV4 = 2131299407;
    
    public static final int viewV5 = 2131299771;
    
    public static final int viewV6 = 2131299983;
    
    public static final int viewW = 2131296664;
    
    public static final int viewW0 = 2131297066;
    
    public static final int viewW1 = 2131297696;
    
    public static final int viewW2 = 2131298448;
    
    public static final int viewW3 = 2131298575;
    
    public static final int viewW4 = 2131299409;
    
    public static final int viewW5 = 2131299772;
    
    public static final int viewW6 = 2131299984;
    
    public static final int viewX = 2131296665;
    
    public static final int viewX0 = 2131297067;
    
    public static final int viewX1 = 2131297697;
    
    public static final int viewX2 = 2131298449;
    
    public static final int viewX3 = 2131298576;
    
    public static final int viewX4 = 2131299415;
    
    public static final int viewX5 = 2131299777;
    
    public static final int viewX6 = 2131299986;
    
    public static final int viewY = 2131296666;
    
    public static final int viewY0 = 2131297099;
    
    public static final int viewY1 = 2131297698;
    
    public static final int viewY2 = 2131298451;
    
    public static final int viewY3 = 2131298577;
    
    public static final int viewY4 = 2131299458;
    
    public static final int viewY5 = 2131299778;
    
    public static final int viewY6 = 2131299988;
    
    public static final int viewZ = 2131296668;
    
    public static final int viewZ0 = 2131297100;
    
    public static final int viewZ1 = 2131297699;
    
    public static final int viewZ2 = 2131298453;
    
    public static final int viewZ3 = 2131298578;
    
    public static final int viewZ4 = 2131299460;
    
    public static final int viewZ5 = 2131299779;
    
    public static final int viewZ6 = 2131299989;
    
    /**
     * Java names are case-sensitive, so viewa and viewA are separate fields with different values
     * (2131296280 against 2131296416). A slip in letter case still compiles and silently picks the
     * other id.
     */
    public static final int viewa = 2131296280;
    
    public static final int viewa0 = 2131296669;
    
    public static final int viewa1 = 2131297101;
    
    public static final int viewa2 = 2131297700;
    
    public static final int viewa3 = 2131298454;
    
    public static final int viewa4 = 2131298579;
    
    public static final int viewa5 = 2131299510;
    
    public static final int viewa6 = 2131299780;
    
    /**
     * The lowercase groups from viewa through viewo have an extra seventh suffix. viewa7 is
     * 2131299990, above every viewa0 to viewa6 value.
     */
    public static final int viewa7 = 2131299990;
    
    public static final int viewb = 2131296281;
    
    public static final int viewb0 = 2131296671;
    
    public static final int viewb1 = 2131297102;
    
    public static final int viewb2 = 2131297720;
    
    public static final int viewb3 = 2131298455;
    
    public static final int viewb4 = 2131298659;
    
    public static final int viewb5 = 2131299541;
    
    public static final int viewb6 = 2131299781;
    
    public static final int viewb7 = 2131299997;
    
    public static final int viewc = 2131296282;
    
    public static final int viewc0 = 2131296672;
    
    public static final int viewc1 = 2131297103;
    
    public static final int viewc2 = 2131297721;
    
    public static final int viewc3 = 2131298457;
    
    public static final int viewc4 = 2131298660;
    
    public static final int viewc5 = 2131299542;
    
    public static final int viewc6 = 2131299782;
    
    public static final int viewc7 = 2131299999;
    
    public static final int viewd = 2131296283;
    
    public static final int viewd0 = 2131296673;
    
    public static final int viewd1 = 2131297262;
    
    public static final int viewd2 = 2131297735;
    
    public static final int viewd3 = 2131298458;
    
    public static final int viewd4 = 2131298798;
    
    public static final int viewd5 = 2131299545;
    
    public static final int viewd6 = 2131299783;
    
    public static final int viewd7 = 2131300001;
    
    public static final int viewe = 2131296284;
    
    public static final int viewe0 = 2131296674;
    
    public static final int viewe1 = 2131297293;
    
    public static final int viewe2 = 2131297769;
    
    public static final int viewe3 = 2131298459;
    
    public static final int viewe4 = 2131298799;
    
    public static final int viewe5 = 2131299650;
    
    public static final int viewe6 = 2131299784;
    
    public static final int viewe7 = 2131300005;
    
    public static final int viewf = 2131296285;
    
    public static final int viewf0 = 2131296675;
    
    public static final int viewf1 = 2131297294;
    
    public static final int viewf2 = 2131297770;
    
    public static final int viewf3 = 2131298460;
    
    public static final int viewf4 = 2131298800;
    
    public static final int viewf5 = 2131299651;
    
    public static final int viewf6 = 2131299792;
    
    public static final int viewf7 = 2131300006;
    
    public static final int viewg = 2131296286;
    
    public static final int viewg0 = 2131296692;
    
    public static final int viewg1 = 2131297295;
    
    public static final int viewg2 = 2131297771;
    
    public static final int viewg3 = 2131298461;
    
    public static final int viewg4 = 2131298801;
    
    public static final int viewg5 = 2131299652;
    
    public static final int viewg6 = 2131299793;
    
    public static final int viewg7 = 2131300015;
    
    public static final int viewh = 2131296287;
    
    public static final int viewh0 = 2131296764;
    
    public static final int viewh1 = 2131297296;
    
    public static final int viewh2 = 2131297772;
    
    public static final int viewh3 = 2131298462;
    
    public static final int viewh4 = 2131298802;
    
    public static final int viewh5 = 2131299653;
    
    public static final int viewh6 = 2131299802;
    
    public static final int viewh7 = 2131300020;
    
    public static final int viewi = 2131296288;
    
    public static final int viewi0 = 2131296765;
    
    public static final int viewi1 = 2131297297;
    
    public static final int viewi2 = 2131297773;
    
    public static final int viewi3 = 2131298463;
    
    public static final int viewi4 = 2131298803;
    
    public static final int viewi5 = 2131299654;
    
    public static final int viewi6 = 2131299803;
    
    public static final int viewi7 = 2131300021;
    
    public static final int viewj = 2131296289;
    
    public static final int viewj0 = 2131296766;
    
    public static final int viewj1 = 2131297298;
    
    public static final int viewj2 = 2131297774;
    
    public static final int viewj3 = 2131298464;
    
    public static final int viewj4 = 2131298806;
    
    public static final int viewj5 = 2131299655;
    
    public static final int viewj6 = 2131299804;
    
    public static final int viewj7 = 2131300022;
    
    public static final int viewk = 2131296290;
    
    public static final int viewk0 = 2131296767;
    
    public static final int viewk1 = 2131297299;
    
    public static final int viewk2 = 2131297775;
    
    public static final int viewk3 = 2131298466;
    
    public static final int viewk4 = 2131298807;
    
    public static final int viewk5 = 2131299656;
    
    public static final int viewk6 = 2131299808;
    
    public static final int viewk7 = 2131300023;
    
    public static final int viewl = 2131296291;
    
    public static final int viewl0 = 2131296770;
    
    public static final int viewl1 = 2131297300;
    
    public static final int viewl2 = 2131297776;
    
    public static final int viewl3 = 2131298467;
    
    public static final int viewl4 = 2131299075;
    
    public static final int viewl5 = 2131299657;
    
    public static final int viewl6 = 2131299809;
    
    public static final int viewl7 = 2131300024;
    
    public static final int viewm = 2131296292;
    
    public static final int viewm0 = 2131296771;
    
    public static final int viewm1 = 2131297301;
    
    public static final int viewm2 = 2131297777;
    
    public static final int viewm3 = 2131298468;
    
    public static final int viewm4 = 2131299076;
    
    public static final int viewm5 = 2131299658;
    
    public static final int viewm6 = 2131299822;
    
    public static final int viewm7 = 2131300030;
    
    public static final int viewn = 2131296293;
    
    public static final int viewn0 = 2131296777;
    
    public static final int viewn1 = 2131297302;
    
    public static final int viewn2 = 2131297778;
    
    public static final int viewn3 = 2131298469;
    
    public static final int viewn4 = 2131299077;
    
    public static final int viewn5 = 2131299659;
    
    public static final int viewn6 = 2131299823;
    
    public static final int viewn7 = 2131300048;
    
    public static final int viewo = 2131296294;
    
    public static final int viewo0 = 2131296797;
    
    public static final int viewo1 = 2131297303;
    
    public static final int viewo2 = 2131297884;
    
    public static final int viewo3 = 2131298470;
    
    public static final int viewo4 = 2131299112;
    
    public static final int viewo5 = 2131299660;
    
    public static final int viewo6 = 2131299824;
    
    public static final int viewo7 = 2131300049;
    
    public static final int viewp = 2131296295;
    
    public static final int viewp0 = 2131296800;
    
    public static final int viewp1 = 2131297304;
    
    public static final int viewp2 = 2131297888;
    
    public static final int viewp3 = 2131298471;
    
    public static final int viewp4 = 2131299117;
    
    public static final int viewp5 = 2131299661;
    
    public static final int viewp6 = 2131299825;
    
    /**
     * From viewp onward the lowercase groups stop at suffix 6, like the uppercase ones. No viewp7
     * or later seventh member exists, so a reference to one will not compile.
     */
    public static final int viewq = 2131296296;
    
    public static final int viewq0 = 2131296805;
    
    public static final int viewq1 = 2131297305;
    
    public static final int viewq2 = 2131297899;
    
    public static final int viewq3 = 2131298472;
    
    public static final int viewq4 = 2131299118;
    
    public static final int viewq5 = 2131299662;
    
    public static final int viewq6 = 2131299826;
    
    public static final int viewr = 2131296297;
    
    public static final int viewr0 = 2131296806;
    
    public static final int viewr1 = 2131297306;
    
    public static final int viewr2 = 2131297911;
    
    public static final int viewr3 = 2131298473;
    
    public static final int viewr4 = 2131299119;
    
    public static final int viewr5 = 2131299663;
    
    public static final int viewr6 = 2131299827;
    
    public static final int views = 2131296298;
    
    public static final int views0 = 2131296807;
    
    public static final int views1 = 2131297307;
    
    public static final int views2 = 2131298007;
    
    public static final int views3 = 2131298474;
    
    public static final int views4 = 2131299120;
    
    public static final int views5 = 2131299671;
    
    public static final int views6 = 2131299828;
    
    public static final int viewt = 2131296299;
    
    public static final int viewt0 = 2131296810;
    
    public static final int viewt1 = 2131297308;
    
    public static final int viewt2 = 2131298016;
    
    public static final int viewt3 = 2131298475;
    
    public static final int viewt4 = 2131299121;
    
    public static final int viewt5 = 2131299672;
    
    public static final int viewt6 = 2131299829;
    
    public static final int viewu = 2131296300;
    
    public static final int viewu0 = 2131296826;
    
    public static final int viewu1 = 2131297323;
    
    public static final int viewu2 = 2131298017;
    
    public static final int viewu3 = 2131298476;
    
    public static final int viewu4 = 2131299122;
    
    public static final int viewu5 = 2131299674;
    
    public static final int viewu6 = 2131299830;
    
    public static final int viewv = 2131296301;
    
    public static final int viewv0 = 2131296827;
    
    public static final int viewv1 = 2131297324;
    
    public static final int viewv2 = 2131298020;
    
    public static final int viewv3 = 2131298477;
    
    public static final int viewv4 = 2131299124;
    
    public static final int viewv5 = 2131299675;
    
    public static final int viewv6 = 2131299832;
    
    public static final int vieww = 2131296302;
    
    public static final int vieww0 = 2131296828;
    
    public static final int vieww1 = 2131297364;
    
    public static final int vieww2 = 2131298021;
    
    public static final int vieww3 = 2131298478;
    
    public static final int vieww4 = 2131299126;
    
    public static final int vieww5 = 2131299678;
    
    public static final int vieww6 = 2131299902;
    
    public static final int viewx = 2131296303;
    
    public static final int viewx0 = 2131296829;
    
    public static final int viewx1 = 2131297365;
    
    public static final int viewx2 = 2131298033;
    
    public static final int viewx3 = 2131298480;
    
    public static final int viewx4 = 2131299128;
    
    public static final int viewx5 = 2131299679;
    
    public static final int viewx6 = 2131299936;
    
    /**
     * viewy jumps to 2131296414 from viewx's 2131296303, and viewz is 2131296415, one below
     * viewA's 2131296416. So the lowercase bases are not one run either, and adding an offset to
     * one id does not give the next.
     */
    public static final int viewy = 2131296414;
    
    public static final int viewy0 = 2131296830;
    
    public static final int viewy1 = 2131297366;
    
    public static final int viewy2 = 2131298034;
    
    public static final int viewy3 = 2131298481;
    
    public static final int viewy4 = 2131299129;
    
    public static final int viewy5 = 2131299680;
    
    public static final int viewy6 = 2131299937;
    
    public static final int viewz = 2131296415;
    
    public static final int viewz0 = 2131296858;
    
    public static final int viewz1 = 2131297367;
    
    public static final int viewz2 = 2131298035;
    
    public static final int viewz3 = 2131298482;
    
    public static final int viewz4 = 2131299130;
    
    public static final int viewz5 = 2131299681;
    
    /**
     * viewz6 (2131299954) is the last literal field; every field after it reads its value from
     * R.id.
     */
    public static final int viewz6 = 2131299954;
    
    /**
     * The views of the TV consent layouts (tv_banner, tv_consent), by their resource names.
     */
    public static final int accept_all_button = R.id.accept_all_button;
    
    /**
     * Like accept_all_button above, these fields get their values from the resource build for the
     * named ids rather than from numbers kept in this class. Renaming or removing an id in the
     * layouts breaks compilation here.
     */
    public static final int reject_all_button = R.id.reject_all_button;
    
    public static final int settings_button = R.id.settings_button;
    
    public static final int title_text = R.id.title_text;
    
    public static final int header_text = R.id.header_text;
    
    public static final int header_layout = R.id.header_layout;
    
    public static final int summary_text = R.id.summary_text;
    
    public static final int footer_text = R.id.footer_text;
    
    public static final int divider = R.id.divider;
    
    public static final int close_icon = R.id.close_icon;
    
    public static final int logo_view = R.id.logo_view;
    
    public static final int body_text = R.id.body_text;
    
    public static final int after_title_text = R.id.after_title_text;
    
    public static final int after_dpd_text = R.id.after_dpd_text;
    
    public static final int more_info_button = R.id.more_info_button;
    
    public static final int policy_link_button = R.id.policy_link_button;
    
    public static final int bottom_buttons_layout = R.id.bottom_buttons_layout;
    
    public static final int side_buttons_layout = R.id.side_buttons_layout;
    
    public static final int qr_code_container = R.id.qr_code_container;
    
    public static final int qr_code_image = R.id.qr_code_image;
    
    public static final int qr_code_text = R.id.qr_code_text;
    
    /**
     * consent_container below reads the same R.id.fragmentContainer. The two fields therefore
     * always hold equal values, and a comparison against one also matches the other.
     */
    public static final int fragmentContainer = R.id.fragmentContainer;
    
    /**
     * The TV banner's preference center replaces the banner in the consent dialog's one fragment
     * container.
     */
    public static final int consent_container = R.id.fragmentContainer;
    
    /**
     * The sheet view of a Material BottomSheetDialog.
     */
    public static final int sheetContainer = R.id.design_bottom_sheet;
    
}
