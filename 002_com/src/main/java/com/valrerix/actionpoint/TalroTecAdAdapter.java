/*
 * Backs a list of TalroTecAdInfo ads with one layout per row. getView reuses rows through
 * TalroTecAdViewHolder and reports an ad's show to AdManager the first time that ad is bound. It
 * fills the icon, title, text and image, and makes the whole row a TalroTecAdClickListener.
 */
package com.valrerix.actionpoint;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a.a_2;
import com.talrotec.ads.AdManager;
import com.talrotec.ads.model.TalroTecAdInfo;
import com.talrotec.ads.AdjustImageView;

import java.util.List;

public final class TalroTecAdAdapter extends BaseAdapter {
    final AdsActivity activity;
    private LayoutInflater inflater;
    private List ads;
    Context context;

    public TalroTecAdAdapter(AdsActivity activity, Context context, List ads) {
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
        TalroTecAdViewHolder holder;
        // The views are looked up once per inflated row and kept in the tag; recycled rows read
        // them back.
        if (view == null) {
            holder = new TalroTecAdViewHolder(this);
            view = inflater.inflate(R.layout.ayangad_item, null);
            holder.image = (AdjustImageView) view.findViewById(R.id.banner_image);
            holder.layout = (LinearLayout) view.findViewById(R.id.banner_layout);
            holder.icon = (ImageView) view.findViewById(R.id.banner_icon);
            holder.title = (TextView) view.findViewById(R.id.title);
            holder.desc = (TextView) view.findViewById(R.id.banner_desc);
            view.setTag(holder);
        } else {
            holder = (TalroTecAdViewHolder) view.getTag();
        }
        TalroTecAdInfo info = (TalroTecAdInfo) this.ads.get(position);
        // Report each ad's impression only once
        if (!this.activity.shownAds.contains(info)) {
            this.activity.shownAds.add(info);
            AdManager.reportShow(this.context, info, false);
        }
        holder.layout.setVisibility(View.VISIBLE);
        new a_2(holder.icon).a(info.icon, true);
        holder.title.setText(info.title);
        holder.desc.setText(info.content);
        new a_2(holder.image).a(info.image, true);
        // A new listener is made on each bind, so a recycled row clicks through to the ad it now
        // shows.
        view.setOnClickListener(new TalroTecAdClickListener(this, info));
        return view;
    }
}
