/*
 * Holds a fixed public array of six integer resource ids.
 */
package app.binding;

public abstract class ThemeAttrIds {

	public static final int[] themeAttrIds = {
		           2130968677,
		           2130968681,
		           2130968682,
		           2130969507,
		           2130969508,
		           2130969510
	};
}
