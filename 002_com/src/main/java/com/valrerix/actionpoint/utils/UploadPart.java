package com.valrerix.actionpoint.utils;

import java.io.InputStream;

/**
 * A file part of a multipart upload: its content comes from getInputStream (the same stream on
 * every call), or from getData when that is null.
 */
public interface UploadPart {

	String getParameterName();

	String getFileName();

	String getContentType();

	InputStream getInputStream();

	byte[] getData();
}
