package com.valrerix.actionpoint.utils;

/**
 * The type of DownloadTask's listener field; nothing registers one.
 */
interface DownloadListener {
}
