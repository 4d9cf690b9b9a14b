package com.valrerix.actionpoint.utils;

public final class StringUtils {

	public final static String concat(Object... args){
		StringBuffer buffer = new StringBuffer();
		for(Object arg : args){
			buffer.append(arg);
		}
		return buffer.toString();
	}
}
