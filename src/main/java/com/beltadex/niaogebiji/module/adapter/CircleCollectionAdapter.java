/*
 * Renders a list of collected circle posts: each row shows the author line, the post text and one
 * type-specific section chosen by getCircleType, and has a delete button. convert runs the steps
 * for a row in a fixed order; updateLineCount must run before bindExpandableText, because it
 * stores the line estimate on the bean that the folding step reads back. Single image and video
 * covers load asynchronously, and a URL tag on the target view lets late callbacks skip rows that
 * have been recycled. Deleting opens a confirm dialog, then sends a signed request and posts
 * CircleCollectEvent on success. The picture adapter, image list and decoration rects are fields
 * shared by every row.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.socks.library.KLog;
import com.beltadex.niaogebiji.R;
import app.shared.core.data.event.CircleCollectEvent;
import app.core.base.view.widget.IconSpan;
import app.core.base.view.widget.PicItemDecoration;
import app.ui.common.ImageLoader;
import com.beltadex.niaogebiji.common.utils.LinkSpan;
import com.beltadex.niaogebiji.module.bean.CircleBean;
import com.beltadex.niaogebiji.module.bean.User_info;
import app.course.dialog.ActionDialog2;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds no per-row state of its own; every row-specific value is read from the CircleBean passed
 * to convert.
 */
public class CircleCollectionAdapter extends BaseQuickAdapter<CircleBean, BaseViewHolder> {

	/**
	 * Values compared with getCircleType in convert and bindTypeVisibility; TYPE_OTHER matches a
	 * branch that hides every type section.
	 */
	public static final int TYPE_ONE_PIC = 102;
	public static final int TYPE_ONE_VIDEO = 103;
	public static final int TYPE_PIC = 1;
	public static final int TYPE_LINK = 2;
	public static final int TYPE_ARTICLE = 3;
	public static final int TYPE_OTHER = 4;
	public static final int TYPE_COURSE = 5;
	/**
	 * Overwritten on each TYPE_PIC bind, so these fields hold only the most recently bound picture
	 * row.
	 */
	public CirclePicAdapter picAdapter;
	public List<String> images = new ArrayList<>();
	/**
	 * Left null until the first TYPE_PIC bind; the otherItemRect null check then makes the
	 * decoration get added exactly once, to that first grid.
	 */
	public Rect firstItemRect, otherItemRect;
	public int lastPixOffset, spacing;

	public String collectType;
	
	public CircleCollectionAdapter(List<CircleBean> list) {
		super(R.layout.circle_collect_item, list);
		// Sent as the "type" parameter of the delete request.
		collectType = "2";
	}

	@Override
	public void convert(final BaseViewHolder holder, final CircleBean circleBean) {

		holder.getView(R.id.circle_delete).setOnClickListener(v -> {
			// getAdapterPosition runs inside the listener, so it gives the row's position when it
			// is clicked, not when it was bound.
			confirmDelete(circleBean, holder.getAdapterPosition());
		});
		//按类型显示对应区域
		bindTypeVisibility(holder, circleBean);

		if (circleBean.getUser_info() != null) {
			User_info user_info = circleBean.getUser_info();
			TextView name_tv = holder.getView(R.id.sender_name);
			name_tv.setText(user_info.getName() + " · ");

			TextView tag_tv = holder.getView(R.id.sender_tag);
			//设置tag
			if (!AppUtils.isNotEmpty(user_info.getCompany_name()) && !AppUtils.isNotEmpty(user_info.getPosition())) {
				tag_tv.setText("TA 还未职业认证");
			} else {
				tag_tv.setText((AppUtils.isNotEmpty(user_info.getCompany_name()) ? user_info.getCompany_name() + " " : "")
						+ (!TextUtils.isEmpty(user_info.getPosition()) ? user_info.getPosition() : ""));
			}
			if ("1".equals(circleBean.getIs_auth())) {
				Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_authen_company);
				// setCompoundDrawables draws using the drawable's bounds, so they must be set
				// first or the badge has zero size.
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				tag_tv.setCompoundDrawables(null, null, drawable, null);
			} else {
				// Recycled views may still carry a badge from an earlier post, so it is cleared
				// explicitly.
				tag_tv.setCompoundDrawables(null, null, null, null);
			}
		}

		ImageLoader.loadImage(mContext, circleBean.getAvatar(), holder.getView(R.id.head_icon));

		TextView content_tv = holder.getView(R.id.content);

		// 计算文本行数
		updateLineCount(content_tv, circleBean.getBlog(), circleBean);

		// Posts with web links use the shared link formatter and are never folded; the line
		// estimate from the previous call goes unused for them.
		if (circleBean.getPcLinks() != null && !circleBean.getPcLinks().isEmpty()) {
			//存在网页链接，设置对应的链接样式
			AppUtils.setBlogLinkText(circleBean, (Activity) mContext, content_tv);
		} else {
			bindExpandableText(content_tv, circleBean.getBlog(), circleBean);
		}

		holder.itemView.setOnClickListener(
				v -> Navigator.toCircleDetail(mContext, circleBean.getId()));

		int type = circleBean.getCircleType();

		switch (type) {
			case TYPE_PIC:

				// The grid shows at most the first three images (subList is a view of the bean's
				// list), while setImageCount receives the full count.
				images = circleBean.getImages();
				if (null != images && images.size() > 3) {
					images = images.subList(0, 3);
				}

				GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);

				RecyclerView pic_recyler = holder.getView(R.id.pic_recyler);
				pic_recyler.setLayoutManager(gridLayoutManager);

				if (otherItemRect == null) {
					spacing = SizeUtils.dp2px(8);
					firstItemRect = new Rect(0, 0, spacing, 0);
					lastPixOffset = SizeUtils.dp2px(0);
					otherItemRect = new Rect(lastPixOffset, 0, spacing, 0);
					pic_recyler.addItemDecoration(new PicItemDecoration(firstItemRect, otherItemRect));
				}

				picAdapter = new CirclePicAdapter(images);
				picAdapter.setImageCount(circleBean.getImages().size());
				((SimpleItemAnimator) pic_recyler.getItemAnimator()).setSupportsChangeAnimations(false);//屏蔽
				pic_recyler.setAdapter(picAdapter);

				picAdapter.setOnItemClickListener((adapter, view, position) -> {
					KLog.d("tag", new Object[]{"点击预览"});
					// The preview gets the full image list, and the clicked position indexes into
					// it (0 to 2 here).
					if (!circleBean.getImages().isEmpty()) {
						Navigator.toImagePreview(mContext, circleBean.getImages(), position, true);
					}
				});

				break;

			case TYPE_LINK:

				holder.setText(R.id.link_text, circleBean.getLink_title());
				holder.setText(R.id.link_http, circleBean.getLink());
				holder.setImageResource(R.id.link_img, R.mipmap.icon_link_logo);

				break;

			case TYPE_ARTICLE:

				if (!TextUtils.isEmpty(circleBean.getArticle_image())) {
					ImageLoader.loadImage(mContext, circleBean.getArticle_image(), holder.getView(R.id.acticle_img));
				}
				holder.setText(R.id.acticle_title, circleBean.getArticle_title());

				break;

			//单张视频
			case TYPE_ONE_VIDEO:
				bindVideoCover(circleBean, holder);
				break;
			//单张图片
			case TYPE_ONE_PIC:
				bindSinglePic(circleBean, holder);
				break;
		}
	}

	/**
	 * 单张图片
	 *
	 * @param circleBean circleBean
	 * @param oneHolder  oneHolder
	 */
	private void bindSinglePic(CircleBean circleBean, BaseViewHolder oneHolder) {
		// Assumes the post has at least one image; an empty list throws here.
		String picUrl = circleBean.getImages().get(0);
		if (picUrl.endsWith(".gif")) {
			oneHolder.setVisible(R.id.gif_play, true);
		} else {
			oneHolder.setVisible(R.id.gif_play, false);
		}

		// The URL tag lets the async callback detect that this view has since been rebound to
		// another post.
		oneHolder.getView(R.id.one_pic).setTag(R.id.one_pic, picUrl);
		Glide.with(mContext).asBitmap().load(picUrl).into(new SimpleTarget<Bitmap>() {
			@Override
			public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
				int width = resource.getWidth();
				int height = resource.getHeight();
				ImageView one_pic_img = oneHolder.getView(R.id.one_pic);
				if (!picUrl.equals(one_pic_img.getTag(R.id.one_pic))) {
					return;
				}
				RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) one_pic_img.getLayoutParams();
				// The size is fixed at 109dp square; the bitmap's width and height are read but do
				// not affect the layout.
				relativeParams.height = SizeUtils.dp2px(109);
				relativeParams.width = SizeUtils.dp2px(109);
				one_pic_img.setLayoutParams(relativeParams);
				//显示图片
				oneHolder.setImageBitmap(R.id.one_pic, resource);
			}
		});

		KLog.d("tag", "picUrl 路径是 " + picUrl);

	}

	/**
	 * 单张视频
	 *
	 * @param circleBean circleBean
	 * @param holder     holder
	 */
	private void bindVideoCover(CircleBean circleBean, BaseViewHolder holder) {
		String video_url = circleBean.getVideo_link();
		if (!TextUtils.isEmpty(circleBean.getVideo_params())) {
			// Only a value with exactly three "_"-separated parts sets the time label; a third
			// part containing "." is shown as is, otherwise it is parsed as a long and formatted,
			// so a non-numeric part would throw.
			String[] split = circleBean.getVideo_params().split("_");
			if (split.length == 3) {
				if (split[2].contains(".")) {
					holder.setText(R.id.video_time, split[2]);
				} else {
					holder.setText(R.id.video_time, AppUtils.formatDuration(Long.parseLong(split[2])));
				}
			}
			// The suffix is appended only when params exist; without params the raw link is loaded
			// and the play icon is hidden.
			video_url += "?vframe/jpg/offset/1";
		} else {
			holder.setVisible(R.id.video_play, false);
		}
		// A final copy is needed so the anonymous target can compare against the URL that was
		// actually requested.
		final String coverUrl = video_url;
		holder.getView(R.id.one_video).setTag(R.id.one_video, coverUrl);
		Glide.with(mContext).asBitmap().load(video_url).into(new SimpleTarget<Bitmap>() {
			@Override
			public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
				if (!coverUrl.equals(holder.getView(R.id.one_video).getTag(R.id.one_video))) {
					return;
				}
				int width = resource.getWidth();
				int height = resource.getHeight();
				ImageView one_video = holder.getView(R.id.one_video);
				RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) one_video.getLayoutParams();
				relativeParams.height = SizeUtils.dp2px(109);
				relativeParams.width = SizeUtils.dp2px(109);
				one_video.setLayoutParams(relativeParams);
				//显示图片
				holder.setImageBitmap(R.id.one_video, resource);
			}
		});
	}

	/**
	 * 图文收藏计算折叠行数
	 *
	 * @param content   content
	 * @param blog      blog
	 * @param circleBean circleBean
	 */
	private void updateLineCount(TextView content, String blog, CircleBean circleBean) {
		if (content != null && !TextUtils.isEmpty(blog)) {
			//判断整个文本多少行文本
			float width = content.getPaint().measureText(blog);
			// The available width is the screen width minus 32dp, and lines is the ceiling of the
			// one-line text width over it. E.g. 2500px over 1048px gives ceil(2.39) = 3. The
			// estimate ignores newlines and word wrapping.
			int totalWidth = (int) (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32));
			int lines = (int) Math.ceil(width / totalWidth);
			circleBean.setLines(lines);

			//如果内容长度超过一定范围并且行数超过5行
			if (AppUtils.getTextLength(blog) > 140 && lines >= 5) {
				KLog.d("tag", new Object[]{"行数大于5行   行数是 " + lines});
				//算出每行大概显示的字数
				int perLineSize = (int) (blog.length() / (lines * 1.0f));

				KLog.d("tag", new Object[]{"每行显示的字数是 " + perLineSize});
				circleBean.setPerSize(perLineSize);
			}

			//原始数据回显
			if (AppUtils.getTextLength(blog) > 140 && lines >= 5) {
				// The stored count is capped at 5 for folded text; bindExpandableText relies on
				// this value being 5 or more to decide to fold.
				circleBean.setLines(5);
			} else {
				circleBean.setLines(lines);
			}
		}
	}


	/**
	 * 文本超过140字处理
	 *
	 * @param content   content
	 * @param blog      blog
	 * @param circleBean circleBean
	 */
	private void bindExpandableText(TextView content, String blog, CircleBean circleBean) {
		if (content != null && !TextUtils.isEmpty(blog)) {
			int lines = circleBean.getLines();
			// Measures the real wrapping with a StaticLayout at the same width estimate, rather
			// than the rough line count.
			if (AppUtils.getTextLength(blog) > 140 && lines >= 5) {
				int totalWidth = (int) (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32));
				StaticLayout staticLayout = new StaticLayout(blog, content.getPaint(), totalWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
				//第一次折叠显示5行，获取从开始到第4行结束的索引值
				int indexStart = staticLayout.getLineEnd(4);
				int endIndex = blog.substring(0, indexStart).length();               //截取第四行结束的索引值
				String substring = blog.substring(0, endIndex);
				// Drops the last three kept chars and appends "...全文", five chars long. E.g. a
				// fifth line ending at 120 keeps 117 chars, giving length 122.
				String showText = substring.substring(0, substring.length() - 3) + "...全文";

				// The colour and the click span both cover the final two chars (the "全文" label),
				// e.g. 120 to 122 in the example above.
				SpannableString spannableString = new SpannableString(showText);
				//文字颜色
				spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_blue)),
						showText.length() - 2, showText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				//点击事件
				spannableString.setSpan(new LinkSpan() {
					@Override
					public void onClick(View v) {
						Navigator.toCircleDetail(mContext, circleBean.getId());
					}
				}, showText.length() - 2 >= 0 ? showText.length() - 2 : 0, showText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				content.setText(spannableString);
				// ClickableSpan only receives taps when the TextView uses a LinkMovementMethod.
				content.setMovementMethod(LinkMovementMethod.getInstance());
			} else {
				// Short text, or text whose estimate stayed under five lines, is shown in full.
				content.setText(blog);
			}
		}
	}

	private void deleteCircle(CircleBean item, int adapterPosition) {
		// The request carries the post id and collectType, signed by ApiClient.buildParams.
		Map<String, String> params = new HashMap<>();
		params.put("id", item.getId());
		params.put("type", collectType);
		String sign = ApiClient.buildParams(params);
		// Runs on the IO scheduler and delivers the result on the main thread. AutoDispose ends
		// the subscription with mContext's lifecycle, so mContext must be a LifecycleOwner or the
		// cast throws.
		ApiClient.getService().favoriteBlog(sign).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mContext)))
				.subscribe(new ResponseSubscriber<ApiResponse>() {
					@Override
					public void onSuccess(ApiResponse response) {
						// The adapter's own data is not changed here; the event is the only signal
						// that the delete succeeded.
						EventBus.getDefault().post(new CircleCollectEvent());
					}
				});
	}

	private void confirmDelete(CircleBean item, int adapterPosition) {
		ActionDialog2 dialog = new ActionDialog2(mContext).create();
		dialog.setOnDialogItemClickListener(id -> {
			// Only item id 1 triggers the request; any other choice just closes the dialog.
			if (id == 1) {
				deleteCircle(item, adapterPosition);
			}
		});
		dialog.show();
	}

	//设置不同类型的对应显示
	private void bindTypeVisibility(BaseViewHolder holder, CircleBean circleBean) {
		//单图视频
		if (TYPE_ONE_VIDEO == circleBean.getCircleType()) {
			holder.setVisible(R.id.part_yc_one_video, true);
			holder.setVisible(R.id.part_yc_one_pic, false);
			holder.setVisible(R.id.part_yc_pic, false);
			holder.setVisible(R.id.part_yc_link, false);
			holder.setVisible(R.id.part_yc_acticle, false);
			holder.setVisible(R.id.part_yc_course, false);
		} else if (TYPE_ONE_PIC == circleBean.getCircleType()) {     //单图片
			holder.setVisible(R.id.part_yc_one_video, false);
			holder.setVisible(R.id.part_yc_one_pic, true);
			holder.setVisible(R.id.part_yc_pic, false);
			holder.setVisible(R.id.part_yc_link, false);
			holder.setVisible(R.id.part_yc_acticle, false);
			holder.setVisible(R.id.part_yc_course, false);
		} else if (TYPE_PIC == circleBean.getCircleType()) {
			holder.setVisible(R.id.part_yc_one_video, false);
			holder.setVisible(R.id.part_yc_one_pic, false);
			holder.setVisible(R.id.part_yc_pic, true);
			holder.setVisible(R.id.part_yc_link, false);
			holder.setVisible(R.id.part_yc_acticle, false);
			holder.setVisible(R.id.part_yc_course, false);
		} else if (TYPE_LINK == circleBean.getCircleType()) {
			holder.setVisible(R.id.part_yc_one_video, false);
			holder.setVisible(R.id.part_yc_one_pic, false);
			holder.setVisible(R.id.part_yc_pic, false);
			holder.setVisible(R.id.part_yc_link, true);
			holder.setVisible(R.id.part_yc_acticle, false);
			holder.setVisible(R.id.part_yc_course, false);
		} else if (TYPE_ARTICLE == circleBean.getCircleType()) {
			holder.setVisible(R.id.part_yc_one_video, false);
			holder.setVisible(R.id.part_yc_one_pic, false);
			holder.setVisible(R.id.part_yc_pic, false);
			holder.setVisible(R.id.part_yc_link, false);
			holder.setVisible(R.id.part_yc_acticle, true);
			holder.setVisible(R.id.part_yc_course, false);
		} else if (TYPE_OTHER == circleBean.getCircleType()) {
			holder.setVisible(R.id.part_yc_one_video, false);
			holder.setVisible(R.id.part_yc_one_pic, false);
			holder.setVisible(R.id.part_yc_pic, false);
			holder.setVisible(R.id.part_yc_link, false);
			holder.setVisible(R.id.part_yc_acticle, false);
			holder.setVisible(R.id.part_yc_course, false);
		} else if (TYPE_COURSE == circleBean.getCircleType()) {
			holder.setVisible(R.id.part_yc_one_video, false);
			holder.setVisible(R.id.part_yc_one_pic, false);
			holder.setVisible(R.id.part_yc_pic, false);
			holder.setVisible(R.id.part_yc_link, false);
			holder.setVisible(R.id.part_yc_acticle, false);
			holder.setVisible(R.id.part_yc_course, true);
		}
	}

	/**
	 * Holds the spannable built by the most recent setLinkText call.
	 */
	public SpannableString linkText;

	/**
	 * 网页链接替换为图标并可点击
	 *
	 * @param bean     bean
	 * @param tv_shere tv_shere
	 */
	private void setLinkText(CircleBean bean, TextView tv_shere) {
		String newString = bean.getBlog();   //最终的字符串
		int linkNum = bean.getPcLinks().size();  //网页的个数
		if (linkNum > 0) {
			//判定网页链接出现的次数
			for (int i = 0; i < linkNum; i++) {
				// String.replace swaps every occurrence, so a link repeated in the text produces
				// several markers.
				newString = newString.replace(bean.getPcLinks().get(i), "[icon]");
			}
		}
		KLog.d("tag", new Object[]{"最新字符串是 " + newString});
		// Search resumes one char past each hit, collecting marker positions in text order; a miss
		// stops the search early.
		int firstPos = 0;
		List<Integer> indexStrings = new ArrayList<>();
		for (int i = 0; i < linkNum; i++) {
			firstPos = newString.indexOf("[icon]", firstPos);
			if (firstPos == -1) {
				KLog.d("tag", new Object[]{"没有"});
				break;
			} else {
				indexStrings.add(firstPos);
				firstPos = firstPos + 1;
			}
		}
		// A single drawable instance with fixed bounds is shared by every icon span.
		Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_link_http);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		linkText = new SpannableString(newString);
		for (int i = 0; i < linkNum; i++) {
			// A copy of the loop index is captured so the i-th marker opens the i-th link from
			// getPcLinks.
			int index = i;
			//设置可点击文字
			ClickableSpan clickMeSpan = new ClickableSpan() {
				@Override
				public void onClick(View widget) {
					String pcLink = bean.getPcLinks().get(index);
					KLog.d("tag", new Object[]{"点击了网页 " + pcLink});
					Navigator.toWebView(mContext, pcLink);
				}
			};
			IconSpan span = new IconSpan(drawable);
			// If fewer markers were found than there are links, indexStrings.get(i) throws and the
			// catch skips the spans for that link.
			try {
				linkText.setSpan(span, indexStrings.get(i),
						indexStrings.get(i) + 6,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				linkText.setSpan(clickMeSpan, indexStrings.get(i),
						indexStrings.get(i) + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			} catch (Exception e) {
			}
		}
		tv_shere.setText(linkText);
		// Needed so the click spans on the markers receive taps.
		tv_shere.setMovementMethod(LinkMovementMethod.getInstance());
	}
}
