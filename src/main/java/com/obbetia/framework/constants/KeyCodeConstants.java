/*
 * Gives fixed integer key codes names, each constant holding exactly the number in its own name,
 * so KEY_CODE_185 is 185. The class has no methods or state beyond these public static final int
 * fields. Java treats them as compile-time constants and copies them into every class that reads
 * them, so a changed value reaches callers only after they are recompiled. Some codes appear
 * twice, once with an _ALT suffix, and both names carry the same number.
 */
package com.obbetia.framework.constants;

/**
 * Holds only static fields, so nothing here needs an instance; callers refer to
 * KeyCodeConstants.KEY_CODE_n directly.
 */
public class KeyCodeConstants {
    /**
     * Values run from 3 up to 813 with many gaps; for example 707, 709 and 711 have no constant.
     * Code that maps every number in a range must handle values that have no name here.
     */
    public static final int KEY_CODE_117 = 117;
    public static final int KEY_CODE_118 = 118;
    public static final int KEY_CODE_131 = 131;
    public static final int KEY_CODE_132 = 132;
    public static final int KEY_CODE_133 = 133;
    public static final int KEY_CODE_134 = 134;
    public static final int KEY_CODE_135 = 135;
    public static final int KEY_CODE_136 = 136;
    public static final int KEY_CODE_137 = 137;
    /**
     * The _ALT twin equals KEY_CODE_137 exactly, so a comparison against either name behaves the
     * same. A switch cannot list both as case labels, because Java rejects two case labels with
     * the same constant value.
     */
    public static final int KEY_CODE_137_ALT = 137;
    public static final int KEY_CODE_138 = 138;
    public static final int KEY_CODE_138_ALT = 138;
    public static final int KEY_CODE_139 = 139;
    public static final int KEY_CODE_140 = 140;
    public static final int KEY_CODE_140_ALT = 140;
    public static final int KEY_CODE_141 = 141;
    public static final int KEY_CODE_141_ALT = 141;
    public static final int KEY_CODE_142 = 142;
    public static final int KEY_CODE_164 = 164;
    public static final int KEY_CODE_165 = 165;
    public static final int KEY_CODE_166 = 166;
    public static final int KEY_CODE_167 = 167;
    public static final int KEY_CODE_178 = 178;
    public static final int KEY_CODE_183 = 183;
    public static final int KEY_CODE_184 = 184;
    public static final int KEY_CODE_185 = 185;
    public static final int KEY_CODE_186 = 186;
    public static final int KEY_CODE_227 = 227;
    public static final int KEY_CODE_228 = 228;
    public static final int KEY_CODE_228_ALT = 228;
    public static final int KEY_CODE_229 = 229;
    public static final int KEY_CODE_230 = 230;
    public static final int KEY_CODE_231 = 231;
    public static final int KEY_CODE_232 = 232;
    /**
     * Fields are ordered by name as text rather than by value, which is why 24 follows 232 and 3
     * follows 26; nothing in the file keeps them in numeric order.
     */
    public static final int KEY_CODE_24 = 24;
    public static final int KEY_CODE_247 = 247;
    public static final int KEY_CODE_248 = 248;
    public static final int KEY_CODE_249 = 249;
    public static final int KEY_CODE_25 = 25;
    public static final int KEY_CODE_250 = 250;
    public static final int KEY_CODE_251 = 251;
    public static final int KEY_CODE_252 = 252;
    public static final int KEY_CODE_253 = 253;
    public static final int KEY_CODE_254 = 254;
    public static final int KEY_CODE_255 = 255;
    public static final int KEY_CODE_256 = 256;
    public static final int KEY_CODE_26 = 26;
    public static final int KEY_CODE_3 = 3;
    /**
     * Same value as KEY_CODE_3, the smallest code in the class, so both names compare equal to 3.
     */
    public static final int KEY_CODE_3_ALT = 3;
    public static final int KEY_CODE_67 = 67;
    /**
     * The 700 to 813 block is the densest run of codes and includes the _ALT pairs at 744 and 745.
     * Numbers skipped inside it, such as 707, 719 or 766, have no name.
     */
    public static final int KEY_CODE_700 = 700;
    public static final int KEY_CODE_701 = 701;
    public static final int KEY_CODE_702 = 702;
    public static final int KEY_CODE_703 = 703;
    public static final int KEY_CODE_704 = 704;
    public static final int KEY_CODE_705 = 705;
    public static final int KEY_CODE_706 = 706;
    public static final int KEY_CODE_708 = 708;
    public static final int KEY_CODE_710 = 710;
    public static final int KEY_CODE_713 = 713;
    public static final int KEY_CODE_715 = 715;
    public static final int KEY_CODE_716 = 716;
    public static final int KEY_CODE_717 = 717;
    public static final int KEY_CODE_718 = 718;
    public static final int KEY_CODE_720 = 720;
    public static final int KEY_CODE_721 = 721;
    public static final int KEY_CODE_722 = 722;
    public static final int KEY_CODE_726 = 726;
    public static final int KEY_CODE_727 = 727;
    public static final int KEY_CODE_728 = 728;
    public static final int KEY_CODE_729 = 729;
    public static final int KEY_CODE_744 = 744;
    public static final int KEY_CODE_744_ALT = 744;
    public static final int KEY_CODE_745 = 745;
    public static final int KEY_CODE_745_ALT = 745;
    public static final int KEY_CODE_746 = 746;
    public static final int KEY_CODE_747 = 747;
    public static final int KEY_CODE_748 = 748;
    public static final int KEY_CODE_749 = 749;
    public static final int KEY_CODE_756 = 756;
    public static final int KEY_CODE_758 = 758;
    public static final int KEY_CODE_759 = 759;
    public static final int KEY_CODE_760 = 760;
    public static final int KEY_CODE_761 = 761;
    public static final int KEY_CODE_762 = 762;
    public static final int KEY_CODE_763 = 763;
    public static final int KEY_CODE_764 = 764;
    public static final int KEY_CODE_765 = 765;
    public static final int KEY_CODE_767 = 767;
    public static final int KEY_CODE_768 = 768;
    public static final int KEY_CODE_769 = 769;
    public static final int KEY_CODE_770 = 770;
    public static final int KEY_CODE_771 = 771;
    public static final int KEY_CODE_772 = 772;
    /**
     * 78 sits between 772 and 780 only because of the text ordering by name; by value it belongs
     * beside 67.
     */
    public static final int KEY_CODE_78 = 78;
    public static final int KEY_CODE_780 = 780;
    public static final int KEY_CODE_781 = 781;
    public static final int KEY_CODE_784 = 784;
    public static final int KEY_CODE_785 = 785;
    public static final int KEY_CODE_788 = 788;
    public static final int KEY_CODE_793 = 793;
    public static final int KEY_CODE_794 = 794;
    public static final int KEY_CODE_795 = 795;
    public static final int KEY_CODE_796 = 796;
    public static final int KEY_CODE_797 = 797;
    public static final int KEY_CODE_798 = 798;
    public static final int KEY_CODE_799 = 799;
    public static final int KEY_CODE_800 = 800;
    public static final int KEY_CODE_801 = 801;
    public static final int KEY_CODE_802 = 802;
    public static final int KEY_CODE_803 = 803;
    public static final int KEY_CODE_804 = 804;
    public static final int KEY_CODE_805 = 805;
    public static final int KEY_CODE_806 = 806;
    public static final int KEY_CODE_807 = 807;
    public static final int KEY_CODE_808 = 808;
    public static final int KEY_CODE_809 = 809;
    public static final int KEY_CODE_810 = 810;
    public static final int KEY_CODE_813 = 813;
    public static final int KEY_CODE_82 = 82;
    public static final int KEY_CODE_83 = 83;
    public static final int KEY_CODE_92 = 92;
    /**
     * Last by name order, though 813 is the largest value; 93 is one of ten codes below 100.
     */
    public static final int KEY_CODE_93 = 93;
}
