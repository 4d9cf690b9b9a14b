package com.talrotec.ads.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** One ad as the views show it, whichever exchange or partner it came from. */
public class TalroTecAdInfo {

	public String title;
	public String content;
	public String icon;
	public String image;
	public String click_url;
	public String packageName;
	public String clickId;

	/** 0/1 flags: what a click does (download, browser, ask the server first) and whether a partner gave the ad. */
	public int isDownload;
	public int isBrowser;
	public int isOptional;
	public int isBaitong;

	/** 2000 text, 2001 image, 2002 icon and text. */
	public int creativeType;

	/** Tracker URLs by event: 1000 click, 1001 show, 1002 close, 1003 download, 1004 install, 1005 activation. */
	public Map<Integer, List<String>> trackingUrls = new HashMap<Integer, List<String>>();

	/** Win notices, reported with the show. */
	public List<String> noticeUrls;
}
