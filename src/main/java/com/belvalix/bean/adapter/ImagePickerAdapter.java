/*
 * Supplies an AdapterView with thumbnails of picked images, one ImageItem per cell. Each cell
 * comes from the layout id given to the constructor. An item with no path shows the icon set
 * through setIcon; any other path is loaded with Glide.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belvalix.bean.R;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.List;

public class ImagePickerAdapter extends BaseAdapter {

	private List<ImageItem> list;
	private Context mContext;
	private int resid;
	private int icon;
	private int maxImgCount;  //最多选择图片的个数

	public void setIcon(int icon) {
		this.icon = icon;
	}

	public ImagePickerAdapter(List<ImageItem> list, Context context, int resId, int maxImgCount) {
		this.list = list;
		this.mContext = context;
		this.resid = resId;
		this.maxImgCount = maxImgCount;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflating with a null parent means the root element's own layout_ attributes get no
		// parent layout params.
		View view = LayoutInflater.from(mContext).inflate(resid, null);
		ImageView imageView = (ImageView) view.findViewById(R.id.item_show_image_img_photo);
		// Null and empty paths both fall back to the icon, which stays 0 until setIcon is called.
		if (list.get(position).path == null || "".equals(list.get(position).path)) {
			imageView.setImageResource(icon);
		}else {
			// Glide shows default_image while loading and on failure. DiskCacheStrategy.ALL stores
			// both the source data and the decoded result on disk.
			Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions()
					.error(R.mipmap.default_image)
					.placeholder(R.mipmap.default_image)
					.diskCacheStrategy(DiskCacheStrategy.ALL))
					.load(list.get(position).path)
					.into(imageView);
		}
		return view;
	}
}
