/*
 * Holds a fixed-order array of attribute resource ids as a shared constant.
 */
package resources;

public abstract class ThemeAttrs {
	public static final int[] attrIds = new int[]{
			16843071, 16843072,
			2130903193,
			2130903194,
			2130903195,
			2130903197,
			2130903198,
			2130903199,
			2130903367,
			2130903368,
			2130903370,
			2130903371,
			2130903373};
}
