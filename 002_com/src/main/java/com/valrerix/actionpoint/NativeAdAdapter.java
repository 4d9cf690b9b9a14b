/*
 * Backs a list of native ads, each item a NativeADDataRef. getView reuses a row through
 * NativeAdViewHolder and picks one of two layouts from the position. It then fills the row,
 * reports the exposure and hooks a NativeAdClickListener to the part that can be clicked.
 */
package com.valrerix.actionpoint;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a.a_2;
import com.qq.e.ads.nativ.NativeADDataRef;

import java.util.List;

public final class NativeAdAdapter extends BaseAdapter {
    final AdsActivity activity;
    private LayoutInflater inflater;
    private List ads;
    private Context context;

    public NativeAdAdapter(AdsActivity activity, Context context, List ads) {
        this.activity = activity;
        this.ads = ads;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return ads.size();
    }

    @Override
    public Object getItem(int position) {
        return ads.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        NativeAdViewHolder holder;
        // A new row is inflated and its views looked up once, then kept in the tag; recycled rows
        // read them back.
        if (convertView == null) {
            view = inflater.inflate(R.layout.nativead_item, null);
            holder = new NativeAdViewHolder(this);
            holder.title = (TextView) view.findViewById(R.id.ad_title);
            holder.desc = (TextView) view.findViewById(R.id.ad_desc);
            holder.button = (Button) view.findViewById(R.id.ad_action);
            holder.image = (ImageView) view.findViewById(R.id.ad_image);
            holder.adLayout = (LinearLayout) view.findViewById(R.id.ad_layout);
            view.setTag(holder);
        } else {
            holder = (NativeAdViewHolder) view.getTag();
        }
        NativeADDataRef ad = (NativeADDataRef) this.ads.get(position);
        // Even rows show only the large image, odd rows a text card with icon and action button
        if (position % 2 == 0) {
            // Both branches set both visibilities, because a recycled row may come from the other
            // kind.
            holder.adLayout.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
            new a_2(view).a(R.id.ad_image).a(ad.getImgUrl(), false);
            // onExposured runs on every bind, not once per ad, so scrolling back to a row reports
            // it again.
            ad.onExposured(view);
            holder.image.setOnClickListener(new NativeAdClickListener(this, ad, holder));
        } else {
            holder.adLayout.setVisibility(View.VISIBLE);
            holder.image.setVisibility(View.GONE);
            a_2 al = new a_2(view);
            // isEmpty is true for a null or an empty icon URL, and in that case the large image
            // URL is used for the icon.
            if (!TextUtils.isEmpty(ad.getIconUrl())) {
                al.a(R.id.ad_icon).a(ad.getIconUrl(), false);
            } else {
                al.a(R.id.ad_icon).a(ad.getImgUrl(), false);
            }
            holder.title.setText(ad.getTitle());
            holder.desc.setText(ad.getDesc());
            holder.button.setText(AdsActivity.getButtonText(ad));
            ad.onExposured(view);
            // On these rows only the button takes the click; on even rows only the image does.
            holder.button.setOnClickListener(new NativeAdClickListener(this, ad, holder));
        }
        return view;
    }
}
