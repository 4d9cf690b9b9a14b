package com.talrotec.ads.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The ad server's protobuf exchange, written by hand on the protobuf wire format:
 *
 * <pre>
 * message MobadsRequest  { string request_id = 1; string app_package = 2; string slot_id = 3; uint32 ad_type = 4; }
 * message MobadsResponse { string request_id = 1; uint64 error_code = 2; repeated Ad ads = 3; }
 * message Ad             { repeated MaterialMeta meta_group = 1; repeated Tracking ad_tracking = 2; }
 * message MaterialMeta   { CreativeType creative_type = 1; InteractionType interaction_type = 2;
 *                          bytes title = 3; repeated bytes description = 4; string app_package = 5;
 *                          string click_url = 6; repeated string icon_src = 7; repeated string image_src = 8;
 *                          repeated string win_notice_url = 9;
 *   enum CreativeType    { NO_TYPE = 0; TEXT = 1; IMAGE = 2; TEXT_ICON = 3; }
 *   enum InteractionType { NO_INTERACTION = 0; SURFING = 1; DOWNLOAD = 2; OPTIONAL = 3; } }
 * message Tracking       { TrackingEvent tracking_event = 1; repeated string tracking_url = 2;
 *   enum TrackingEvent   { NO_EVENT = 0; CLICK = 1; SHOW = 2; CLOSE = 3; DOWNLOAD = 4; INSTALL = 5; ACTIVE = 6; } }
 * </pre>
 *
 * ad_type: 1 banner, 2 interstitial, 4 splash, 8 native. error_code 0 means ads follow.
 */
public final class KsMobadsApi5 {

	private KsMobadsApi5() {
	}

	/** Reads one nested message's length and limits the stream to it. */
	private static int pushMessage(CodedInputStream in) throws IOException {
		return in.pushLimit(in.readRawVarint32());
	}

	public static final class MobadsRequest {
		private final String requestId;
		private final String appPackage;
		private final String slotId;
		private final int adType;

		public MobadsRequest(String requestId, String appPackage, String slotId, int adType) {
			this.requestId = requestId;
			this.appPackage = appPackage;
			this.slotId = slotId;
			this.adType = adType;
		}

		public byte[] toByteArray() {
			try {
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				CodedOutputStream out = CodedOutputStream.newInstance(bytes);
				out.writeString(1, requestId);
				out.writeString(2, appPackage);
				out.writeString(3, slotId);
				out.writeUInt32(4, adType);
				out.flush();
				return bytes.toByteArray();
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}

	public static final class MobadsResponse {
		private String requestId = "";
		private long errorCode;
		private final List<Ad> ads = new ArrayList<Ad>();

		public static MobadsResponse parseFrom(byte[] data) throws IOException {
			CodedInputStream in = CodedInputStream.newInstance(data);
			MobadsResponse r = new MobadsResponse();
			int tag;
			while ((tag = in.readTag()) != 0) {
				switch (WireFormat.getTagFieldNumber(tag)) {
				case 1:
					r.requestId = in.readString();
					break;
				case 2:
					r.errorCode = in.readUInt64();
					break;
				case 3:
					int limit = pushMessage(in);
					r.ads.add(Ad.parse(in));
					in.popLimit(limit);
					break;
				default:
					in.skipField(tag);
				}
			}
			return r;
		}

		public long getErrorCode() {
			return errorCode;
		}

		public String getRequestId() {
			return requestId;
		}

		public List<Ad> getAdsList() {
			return ads;
		}

		public int getAdsCount() {
			return ads.size();
		}
	}

	public static final class Ad {
		private final List<MaterialMeta> metaGroup = new ArrayList<MaterialMeta>();
		private final List<Tracking> adTracking = new ArrayList<Tracking>();

		static Ad parse(CodedInputStream in) throws IOException {
			Ad ad = new Ad();
			int tag;
			while ((tag = in.readTag()) != 0) {
				int limit;
				switch (WireFormat.getTagFieldNumber(tag)) {
				case 1:
					limit = pushMessage(in);
					ad.metaGroup.add(MaterialMeta.parse(in));
					in.popLimit(limit);
					break;
				case 2:
					limit = pushMessage(in);
					ad.adTracking.add(Tracking.parse(in));
					in.popLimit(limit);
					break;
				default:
					in.skipField(tag);
				}
			}
			return ad;
		}

		public List<MaterialMeta> getMetaGroupList() {
			return metaGroup;
		}

		public List<Tracking> getAdTrackingList() {
			return adTracking;
		}
	}

	public static final class MaterialMeta {

		public enum CreativeType {
			NO_TYPE(0), TEXT(1), IMAGE(2), TEXT_ICON(3);

			private final int number;

			CreativeType(int number) {
				this.number = number;
			}

			public int getNumber() {
				return number;
			}

			static CreativeType forNumber(int number) {
				for (CreativeType t : values()) {
					if (t.number == number) {
						return t;
					}
				}
				return NO_TYPE;
			}
		}

		public enum InteractionType {
			NO_INTERACTION(0), SURFING(1), DOWNLOAD(2), OPTIONAL(3);

			private final int number;

			InteractionType(int number) {
				this.number = number;
			}

			public int getNumber() {
				return number;
			}

			static InteractionType forNumber(int number) {
				for (InteractionType t : values()) {
					if (t.number == number) {
						return t;
					}
				}
				return NO_INTERACTION;
			}
		}

		private CreativeType creativeType = CreativeType.NO_TYPE;
		private InteractionType interactionType = InteractionType.NO_INTERACTION;
		private ByteString title = ByteString.EMPTY;
		private final List<ByteString> description = new ArrayList<ByteString>();
		private String appPackage = "";
		private String clickUrl = "";
		private final List<String> iconSrc = new ArrayList<String>();
		private final List<String> imageSrc = new ArrayList<String>();
		private final List<String> winNoticeUrl = new ArrayList<String>();

		static MaterialMeta parse(CodedInputStream in) throws IOException {
			MaterialMeta m = new MaterialMeta();
			int tag;
			while ((tag = in.readTag()) != 0) {
				switch (WireFormat.getTagFieldNumber(tag)) {
				case 1:
					m.creativeType = CreativeType.forNumber(in.readEnum());
					break;
				case 2:
					m.interactionType = InteractionType.forNumber(in.readEnum());
					break;
				case 3:
					m.title = in.readBytes();
					break;
				case 4:
					m.description.add(in.readBytes());
					break;
				case 5:
					m.appPackage = in.readString();
					break;
				case 6:
					m.clickUrl = in.readString();
					break;
				case 7:
					m.iconSrc.add(in.readString());
					break;
				case 8:
					m.imageSrc.add(in.readString());
					break;
				case 9:
					m.winNoticeUrl.add(in.readString());
					break;
				default:
					in.skipField(tag);
				}
			}
			return m;
		}

		public CreativeType getCreativeType() {
			return creativeType;
		}

		public InteractionType getInteractionType() {
			return interactionType;
		}

		public ByteString getTitle() {
			return title;
		}

		public List<ByteString> getDescriptionList() {
			return description;
		}

		public int getDescriptionCount() {
			return description.size();
		}

		public String getAppPackage() {
			return appPackage;
		}

		public String getClickUrl() {
			return clickUrl;
		}

		public List<String> getIconSrcList() {
			return iconSrc;
		}

		public List<String> getImageSrcList() {
			return imageSrc;
		}

		public List<String> getWinNoticeUrlList() {
			return winNoticeUrl;
		}
	}

	public static final class Tracking {

		public enum TrackingEvent {
			NO_EVENT(0), CLICK(1), SHOW(2), CLOSE(3), DOWNLOAD(4), INSTALL(5), ACTIVE(6);

			private final int number;

			TrackingEvent(int number) {
				this.number = number;
			}

			public int getNumber() {
				return number;
			}

			static TrackingEvent forNumber(int number) {
				for (TrackingEvent t : values()) {
					if (t.number == number) {
						return t;
					}
				}
				return NO_EVENT;
			}
		}

		private TrackingEvent trackingEvent = TrackingEvent.NO_EVENT;
		private final List<String> trackingUrl = new ArrayList<String>();

		static Tracking parse(CodedInputStream in) throws IOException {
			Tracking t = new Tracking();
			int tag;
			while ((tag = in.readTag()) != 0) {
				switch (WireFormat.getTagFieldNumber(tag)) {
				case 1:
					t.trackingEvent = TrackingEvent.forNumber(in.readEnum());
					break;
				case 2:
					t.trackingUrl.add(in.readString());
					break;
				default:
					in.skipField(tag);
				}
			}
			return t;
		}

		public TrackingEvent getTrackingEvent() {
			return trackingEvent;
		}

		public List<String> getTrackingUrlList() {
			return trackingUrl;
		}
	}
}
