/*
 * Static int arrays named by their lengths, with two, five, seven, ten and twelve entries; nothing
 * shown here reads them.
 */
package app.resources;

public abstract class ResourceIds {
    public static final int[] ATTRS_FIVE = {16843173, 16843551, 16844359, 2130968668, 2130969294};
    public static final int[] ATTRS_SEVEN = {2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186};
    public static final int[] ATTRS_TEN = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969178, 2130969187, 2130969188, 2130969189, 2130970015};
    public static final int[] ATTRS_TWELVE = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] ATTRS_TWO = {16843173, 16844052};
}
