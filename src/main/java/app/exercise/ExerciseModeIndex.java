package app.exercise;

import enums.OrdinalArrays;

public abstract class ExerciseModeIndex {

	// Switch map over the ordinals of a five-value enum
	public static final int[] indexMap;

	static {
		// Only ordinal 1 maps to case 1. Every other ordinal stays 0, which falls to the switch
		// default.
		int[] res = new int[OrdinalArrays.createArray(5).length];
		indexMap = res;
		try {
			res[1] = 1;
		} catch (NoSuchFieldError e) {
		}
	}
}
