package com.talrotec.ads;

import com.talrotec.ads.api.KsMobadsApi5.MaterialMeta;
import com.talrotec.ads.api.KsMobadsApi5.Tracking;
import com.talrotec.ads.model.TalroTecAdInfo;

/** Maps the protobuf exchange's enums to the codes TalroTecAdInfo keeps, as the JSON exchange does. */
final class AdCreativeMapper {

	/** text 2000, image 2001, anything else 2002 (icon and text). */
	static void applyCreativeType(TalroTecAdInfo adInfo, MaterialMeta.CreativeType type) {
		if (type == MaterialMeta.CreativeType.TEXT) {
			adInfo.creativeType = 2000;
		} else if (type == MaterialMeta.CreativeType.IMAGE) {
			adInfo.creativeType = 2001;
		} else {
			adInfo.creativeType = 2002;
		}
	}

	/** click 1000, show 1001, close 1002, download 1003, install 1004, activation 1005; 0 for none. */
	static int toEventCode(Tracking.TrackingEvent event) {
		switch (event) {
		case CLICK:
			return 1000;
		case SHOW:
			return 1001;
		case CLOSE:
			return 1002;
		case DOWNLOAD:
			return 1003;
		case INSTALL:
			return 1004;
		case ACTIVE:
			return 1005;
		default:
			return 0;
		}
	}
}
