package com.valrerix.actionpoint.utils;

public final class StringUtils {

	/** The same as join, under the name most callers use. */
	public final static String concat(Object... args){
		return join(args);
	}

	public final static String join(Object... args){
		StringBuffer buffer = new StringBuffer();
		for(Object arg : args){
			buffer.append(arg);
		}
		return buffer.toString();
	}
}
