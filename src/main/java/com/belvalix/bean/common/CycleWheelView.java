/*
 * Vertical picker built on a ListView. An inner adapter pads the labels with blank rows so the
 * first and last labels can reach the middle slot, and initView sizes the view to exactly
 * mWheelSize rows. On every scroll, refreshItems works out which adapter position sits in the
 * middle, restyles and fades the rows around it, and notifies the listener; when scrolling stops,
 * the listener snaps the nearest row into place. In cycle mode, the adapter reports
 * Integer.MAX_VALUE rows and folds them onto the labels by modulo. Adapter, handler and item ids
 * are created only in init.
 */
package com.belvalix.bean.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belvalix.bean.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 循环滚轴控件
 */
public class CycleWheelView extends ListView
{
	public static final String TAG = "CycleWheelView";

	//选择框主题色,默认为浅紫色
	private int mLabelSelectColor = Color.parseColor("#995FF8");
	//子项颜色
	private int mLabelColor = Color.parseColor("#3F4658");
	//子项的单位
	private String mLabelUnit = "年";
	//渐变透明度
	private float mAlphaGradual = 0.7f;

	//子项文本的layout布局文件
	private int mItemLayoutId;
	//子项文本的Id(TextView)
	private int mItemLabelTvId;
	//子项单位的Id(TextView)
	private int mItemLabelTvUnit;
	//数据适配器
	private CycleWheelViewAdapter mAdapter;

	/**
	 * The caller's list; the adapter keeps its own copy, which is refreshed only by setLabels,
	 * initView or setWheelItemLayout.
	 */
	private List<String> mLabels;

	//分割线的颜色
	private static final int COLOR_DIVIDER_DEFALUT = Color.parseColor("#00000000");
	//分割线的颜色
	private int dividerColor = COLOR_DIVIDER_DEFALUT;
	//分割线的高度，默认使用0
	private static final int HEIGHT_DIVIDER_DEFAULT = 0;
	//分割线的高度
	private int dividerHeight = HEIGHT_DIVIDER_DEFAULT;
	//选中框的背景色
	private static final int COLOR_SOLID_SELET_DEFAULT = Color.parseColor("#00000000");
	//选中框的背景色
	private int selectedSolidColor = COLOR_SOLID_SELET_DEFAULT;
	//背景色,默认透明
	private static final int COLOR_SOLID_DEFAULT = Color.parseColor("#00000000");

	/**
	 * Fill for the rows above and below the selection box, painted by the background drawable
	 * built in initView.
	 */
	private int solidColor = COLOR_SOLID_DEFAULT;
	//默认可见项数量
	private static final int WHEEL_SIZE_DEFAULT = 3;
	//可见项数量
	private int mWheelSize = WHEEL_SIZE_DEFAULT;
	//当前选中项Item位置
	private int mCurrentPosition;
	//item高度
	private int mItemHeight;
	//是否循环，默认不循环。
	private boolean cycleEnable;

	/**
	 * Called from refreshItems each time the middle position changes, with the label index and its
	 * text.
	 */
	private WheelItemSelectedListener mItemSelectedListener;

	interface WheelItemSelectedListener
	{
		void onItemSelected(int position, String label);
	}

	/**
	 * setSelection posts through this handler, so the list's selection is applied on a later pass
	 * of the creating thread's loop.
	 */
	private Handler mHandler;

	/**
	 * Does not call init, so the adapter, handler and item ids stay unset for instances built this
	 * way.
	 */
	public CycleWheelView(Context context)
	{
		super(context);
	}

	public CycleWheelView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	/**
	 * Like the single-argument constructor, this one skips init.
	 */
	public CycleWheelView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	private void init()
	{
		mHandler = new Handler();
		//设置子项的布局,以及子项里的Id
		mItemLayoutId = R.layout.item_cyclewheel_date;
		mItemLabelTvId = R.id.tv_label_item_wheel;
		mItemLabelTvUnit = R.id.tv_label_item_unit;
		mAdapter = new CycleWheelViewAdapter();
		// Scrollbars, fading edges, overscroll glow and list dividers are turned off, so only the
		// custom background marks the selection box.
		setVerticalScrollBarEnabled(false);
		setScrollingCacheEnabled(false);
		setCacheColorHint(Color.TRANSPARENT);
		setFadingEdgeLength(0);
		setOverScrollMode(View.OVER_SCROLL_NEVER);
		setDividerHeight(HEIGHT_DIVIDER_DEFAULT);
		//设置自己的adapter
		setAdapter(mAdapter);
		/*
		 * 设置监听器，滑动停止时将最近的子项对齐到选择框，滑动中刷新选中项
		 */
		setOnScrollListener(new OnScrollListener()
		{
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState)
			{
				// When scrolling goes idle, y is the first child's top offset, zero or negative.
				// If less than half a row is hidden, the list scrolls back; otherwise it scrolls
				// forward. getDistance moves only part of the offset per call, and the early
				// return at y == 0 ends the snapping.
				if (scrollState == OnScrollListener.SCROLL_STATE_IDLE)
				{
					View firstChild = getChildAt(0);
					if (firstChild != null)
					{
						float y = firstChild.getY();
						if (y == 0)
						{
							return;
						}
						if (Math.abs(y) < mItemHeight / 2)
						{
							smoothScrollBy(getDistance(y), 50);
						}
						else
						{
							// mItemHeight + y is the part of the first row still showing, and
							// scrolling by it pushes that row fully off the top; for example,
							// height 60 and y -40 give 20, stepped by getDistance as 3.
							smoothScrollBy(getDistance(mItemHeight + y), 50);
						}
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
								 int visibleItemCount, int totalItemCount)
			{
				// Runs on every scroll callback, snapping included, so the highlight follows the
				// movement.
				refreshItems();
			}
		});
	}

	/**
	 * Maps a remaining offset to one snapping step. Offsets within 2px are returned whole, those
	 * under 12px give 2px with their sign, and larger ones a sixth truncated toward zero; for
	 * example, -20 gives -3 and 9 gives 2.
	 */
	private int getDistance(float y)
	{
		if (Math.abs(y) <= 2)
		{
			return (int) y;
		}
		else if (Math.abs(y) < 12)
		{
			return (y > 0) ? 2 : -2;
		}
		else
		{
			return (int) (y / 6);
		}
	}

	/**
	 * Derives the adapter position in the middle slot from the first visible position and how far
	 * that row has scrolled off. For example, size 5, first visible 10 and the first row 40px up
	 * with 60px rows give 10 + 2 + 1 = 13.
	 */
	private void refreshItems()
	{
		//根据选择框的宽度得到中间的位置
		int middle = mWheelSize / 2;
		//返回当前顶部可见项的位置(从0开始)
		int firstVisiblePos = getFirstVisiblePosition();
		float firstItemBottom;
		// With no children yet (no data or not laid out), there is nothing to restyle.
		if (getChildAt(0) == null)
		{
			return;
		}
		//返回当前第一个列表项的Y坐标
		firstItemBottom = getChildAt(0).getY();
		//当前所在的位置 = 当前第一个可见位置 + 选择框中间的位置 (第一项滑出超过一半时再加1)
		int currPos;
		if (Math.abs(firstItemBottom) <= mItemHeight / 2)
		{
			currPos = firstVisiblePos + middle;
		}
		else
		{
			currPos = firstVisiblePos + middle + 1;
		}
		//比较新旧的位置
		if (currPos == mCurrentPosition)
		{
			return;
		}
		// The listener and the restyling run only when the middle position actually changes, not
		// on every scrolled pixel.
		mCurrentPosition = currPos;
		//回调选中项
		if (mItemSelectedListener != null)
		{
			// getSelection turns the padded or cyclic adapter position back into a label index
			// from 0 to size-1.
			mItemSelectedListener.onItemSelected(getSelection(), getSelectLabel());
		}
		resetItems(firstVisiblePos, mCurrentPosition, middle);
	}

	/**
	 * 重新设置子项
	 *
	 * @param firstVisiblePos
	 *            ： 当前顶部可见项的位置(从0开始)
	 * @param currPos
	 *            ：当前(中间补位后)所在的位置 = 当前第一个可见位置 + 中间的位置
	 * @param middle
	 *            ：选择框中间的位置
	 */
	private void resetItems(int firstVisiblePos, int currPos, int middle)
	{
		// Restyles middle+1 rows above the middle and middle rows below it; for example, size 5
		// and currPos 13 give positions 10 to 15. Subtracting firstVisiblePos turns positions into
		// child indexes, and rows that are off screen are skipped.
		for (int i = currPos - middle - 1; i < currPos + middle + 1; i++)
		{
			View item = getChildAt(i - firstVisiblePos);
			if (item == null)
			{
				continue;
			}
			//获取子项布局中的TextView数据标签
			TextView labelView = (TextView) item.findViewById(mItemLabelTvId);
			//获取子项布局中的TextView单位标签
			TextView unitView = (TextView) item.findViewById(mItemLabelTvUnit);
			//当前位置在中间
			if (currPos == i)
			{
				labelView.setTextColor(mLabelSelectColor);
				unitView.setVisibility(GONE);//单位默认不显示
				unitView.setTextColor(mLabelSelectColor);
				unitView.setText(mLabelUnit);
				item.setAlpha(1.0f);
			}
			else
			{
				labelView.setTextColor(mLabelColor);
				unitView.setVisibility(GONE);//单位默认不显示
				unitView.setTextColor(mLabelColor);
				unitView.setText(mLabelUnit);
				// Fading grows geometrically with distance from the middle: with 0.7, one row away
				// gets alpha 0.7 and two rows away 0.49.
				int step = Math.abs(i - currPos);
				item.setAlpha((float) Math.pow(mAlphaGradual, step));
			}
		}
	}

	/**
	 * Copies the labels into the adapter and runs initView, which writes the view's layout-param
	 * height, so the view must already have layout params.
	 */
	public void setLabels(List<String> lables)
	{
		this.mLabels = lables;
		mAdapter.setData(mLabels);
		mAdapter.notifyDataSetChanged();
		initView();
	}

	public void setOnWheelItemSelectedListener(WheelItemSelectedListener listener)
	{
		this.mItemSelectedListener = listener;
	}

	public List<String> getLabels()
	{
		return mLabels;
	}

	/**
	 * Changing the mode changes the adapter's row count, so the current label index is reapplied
	 * through getPosition in the new mode.
	 */
	public void setCycleEnable(boolean cycleEnable)
	{
		if (this.cycleEnable != cycleEnable)
		{
			this.cycleEnable = cycleEnable;
			mAdapter.notifyDataSetChanged();
			// 改变 是否循环状态 时，重新设置选择项
			setSelection(getSelection());
		}
	}

	@Override
	public void setSelection(final int position)
	{
		// Putting adapter position i at the top puts label i in the middle slot, because middle
		// blank rows pad the start; for example, with size 5, index 4 at the top leaves position
		// 6, which is label 4, in the middle.
		mHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				CycleWheelView.super.setSelection(getPosition(position));
			}
		});
	}

	private int getPosition(final int position)
	{
		if (mLabels == null || mLabels.size() == 0)
		{
			return 0;
		}
		if (cycleEnable)
		{
			// Adds the largest multiple of the label count not above Integer.MAX_VALUE / 2, so the
			// list starts mid-range and the modulo in getView still yields this label; for
			// example, 12 labels give 1073741820 plus position.
			return position + Integer.MAX_VALUE / 2 / mLabels.size() * mLabels.size();
		}
		else
		{
			// Starts from the given index as the list position; the loop below can replace it with
			// the index of a matching label entry.
			int index = position;
			for (int i = 0; i < mLabels.size(); i++)
			{
				if (String.valueOf(position) == mLabels.get(i))
				{
					index = i;
				}
			}
			return index;
		}
	}

	public int getSelection()
	{
		// 0 is the initial value before any scroll has been measured, and it is treated as the
		// middle row, that is, label 0.
		if (mCurrentPosition == 0)
		{
			mCurrentPosition = mWheelSize / 2;
		}
		// Removing the leading blank rows and taking the remainder by label count maps both padded
		// and cyclic positions to an index; for example, 7 labels, size 3 and position 9 give (9 -
		// 1) % 7 = 1.
		return (mCurrentPosition - mWheelSize / 2) % mLabels.size();
	}

	public String getSelectLabel()
	{
		int position = getSelection();
		if (position < 0)
		{
			position = 0;
		}
		// An index past the end of the labels yields an empty string instead of an exception.
		try
		{
			return mLabels.get(position);
		}
		catch (Exception e)
		{
			return "";
		}
	}

	/**
	 * 设置子项布局及其对应的新旧id
	 */
	public void setWheelItemLayout(int layoutId, int labelId, int unitId)
	{
		this.mItemLayoutId = layoutId;
		this.mItemLabelTvId = labelId;
		this.mItemLabelTvUnit = unitId;
		// A fresh adapter makes the list inflate rows from the new layout instead of recycling
		// views built from the old one.
		mAdapter = new CycleWheelViewAdapter();
		mAdapter.setData(mLabels);
		setAdapter(mAdapter);
		initView();
	}

	public void setLabelColor(int labelColor)
	{
		this.mLabelColor = labelColor;
		// Applies the colour only to rows on screen now; getView sets no colours, so other rows
		// change when resetItems next runs.
		resetItems(getFirstVisiblePosition(), mCurrentPosition, mWheelSize / 2);
	}

	public void setLabelUnit(String labelUnit)
	{
		this.mLabelUnit = labelUnit;
		resetItems(getFirstVisiblePosition(), mCurrentPosition, mWheelSize / 2);
	}

	public void setLabelSelectColor(int labelSelectColor)
	{
		this.mLabelSelectColor = labelSelectColor;
		resetItems(getFirstVisiblePosition(), mCurrentPosition, mWheelSize / 2);
	}

	public void setAlphaGradual(float gradual)
	{
		this.mAlphaGradual = gradual;
		resetItems(getFirstVisiblePosition(), mCurrentPosition, mWheelSize / 2);
	}

	public void setWheelSize(int mWheelSize) throws CycleWheelViewException
	{
		// Only odd sizes of at least 3 have a single middle row with equal rows above and below; 1
		// or 4, for example, throw.
		if (mWheelSize < 3 || mWheelSize % 2 != 1)
		{
			throw new CycleWheelViewException("Wheel Size Error , Must Be 3,5,7,9...");
		}
		this.mWheelSize = mWheelSize;
		initView();
	}

	public void setSolid(int solid, int solidSelect)
	{
		this.solidColor = solid;
		this.selectedSolidColor = solidSelect;
		initView();
	}

	/**
	 * Only stores the values, which the background drawable reads on its next draw; initView is
	 * not called here.
	 */
	public void setDivider(int color, int height)
	{
		this.dividerColor = color;
		this.dividerHeight = height;
	}

	private void initView()
	{
		// Row height comes from measuring one freshly inflated item, and the view is sized to
		// exactly mWheelSize rows; for example, 48px rows and size 5 give 240px.
		mItemHeight = measureHeight();
		getLayoutParams().height = mItemHeight * mWheelSize;
		mAdapter.setData(mLabels);
		mAdapter.notifyDataSetChanged();
		// The background paints the top and bottom mWheelSize/2 rows in solidColor and the middle
		// row in selectedSolidColor, with divider lines on the middle row's edges; for example,
		// 60px rows and size 5 put the box between y 120 and 180.
		setBackgroundDrawable(new Drawable()
		{
			@Override
			public void setAlpha(int alpha)
			{
			}

			@Override
			public void setColorFilter(ColorFilter cf)
			{
			}

			@SuppressLint("WrongConstant")
			@Override
			public int getOpacity()
			{
				return 0;
			}

			@Override
			public void draw(Canvas canvas)
			{
				// Drawable has no getWidth, so this calls the list's own width.
				int width = getWidth();
				Paint dividerPaint = new Paint();
				dividerPaint.setColor(dividerColor);
				dividerPaint.setStrokeWidth(dividerHeight);
				Paint solidSelectPaint = new Paint();
				solidSelectPaint.setColor(selectedSolidColor);
				Paint solidPaint = new Paint();
				solidPaint.setColor(solidColor);
				// 填充上部矩形
				canvas.drawRect(0F, 0F, width, mItemHeight * (mWheelSize / 2), solidPaint);
				// 填充下部矩形
				canvas.drawRect(0F, mItemHeight * (mWheelSize / 2 + 1), width, mItemHeight * mWheelSize, solidPaint);
				// 填充中间选择框的背景色
				canvas.drawRect(0F, mItemHeight * (mWheelSize / 2), width, mItemHeight * (mWheelSize / 2 + 1), solidSelectPaint);
				// 上分割线
				canvas.drawLine(0F, mItemHeight * (mWheelSize / 2), width, mItemHeight * (mWheelSize / 2), dividerPaint);
				// 下分割线
				canvas.drawLine(0F, mItemHeight * (mWheelSize / 2 + 1), width, mItemHeight * (mWheelSize / 2 + 1), dividerPaint);
			}
		});
	}

	//计算item的高度
	private int measureHeight()
	{
		//获取子项布局
		View item = LayoutInflater.from(getContext()).inflate(mItemLayoutId, null);
		// Inflated without a parent, the item has no layout params, so they are set before
		// measuring; unspecified specs then yield its natural height.
		item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		//测量该布局的宽度与高度
		item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		//测量后，返回该布局的高度
		return item.getMeasuredHeight();
	}

	public class CycleWheelViewAdapter extends BaseAdapter
	{

		private List<String> mData = new ArrayList<String>();

		/**
		 * Replaces the whole copy; the argument must not be null, since addAll throws on null.
		 */
		public void setData(List<String> data)
		{
			mData.clear();
			mData.addAll(data);
		}

		@Override
		public int getCount()
		{
			// When not cycling, there are labels plus mWheelSize-1 blank rows, with middle rows at
			// each end; for example, 10 labels and size 5 give 14 rows.
			return cycleEnable ? Integer.MAX_VALUE : mData.size() + mWheelSize - 1;
		}

		@Override
		public Object getItem(int position)
		{
			return "";
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public boolean isEnabled(int position)
		{
			// No row is clickable or selectable; the selection is shown only by scroll position.
			return false;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			if (convertView == null)
			{
				convertView = LayoutInflater.from(getContext()).inflate(mItemLayoutId, null);
			}
			TextView labelView = (TextView) convertView.findViewById(mItemLabelTvId);
			TextView unitView = (TextView) convertView.findViewById(mItemLabelTvUnit);
			// Leading rows, and when not cycling the rows after the last label, are blank and
			// invisible but still take up space; for example, size 5 with 10 labels blanks
			// positions 0–1 and 12–13.
			if (position < mWheelSize / 2 || (!cycleEnable && position >= mData.size() + mWheelSize / 2))
			{
				labelView.setText("");
				unitView.setText("");
				convertView.setVisibility(View.INVISIBLE);
			}
			else
			{
				// Subtracting the leading padding gives the label index, and the modulo wraps it
				// in cycle mode.
				labelView.setText(mData.get((position - mWheelSize / 2) % mData.size()));
				unitView.setText(mLabelUnit);
				convertView.setVisibility(View.VISIBLE);
			}
			return convertView;
		}
	}
	/* 自定义异常类
	 * extends 来自 exception 异常
	 */
	public class CycleWheelViewException extends Exception
	{

		private static final long serialVersionUID = 1L;

		/* 自定义异常 执行父类的 参数文本异常类型
		 *
		 */
		public CycleWheelViewException(String detailMessage)
		{
			super(detailMessage);
		}

	}
}
