/*
 * Holds a channel's detail as plain data: one ChannelInfo record plus a list of AgenList entries,
 * with ChannelInfo in turn holding a list of PlatfromList entries. Every field is public and also
 * has a getter and setter that only read or assign, so code may use either route and reaches the
 * same field. Nothing here checks or converts values; each field stays null until assigned, and
 * values that look like counts or yes/no flags are kept as strings.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

import java.util.List;

/**
 * Neither top-level field is filled by this class, so callers must null-check channel_info and
 * agen_list before use.
 */
public class ChannelDetailBean extends BaseModel {

	public ChannelInfo channel_info;
	public List<AgenList> agen_list;

	/**
	 * Returns the stored list itself, so adding or removing entries through it changes this bean.
	 */
	public List<AgenList> getAgen_list() {
		return agen_list;
	}

	public ChannelInfo getChannel_info() {
		return channel_info;
	}

	/**
	 * Stores the given reference as is, without copying; later changes to the caller's list show
	 * up here.
	 */
	public void setAgen_list(List<AgenList> agen_list) {
		this.agen_list = agen_list;
	}

	public void setChannel_info(ChannelInfo channel_info) {
		this.channel_info = channel_info;
	}

	/**
	 * Values such as com_num, com_point, is_first_point and is_favorite are strings, so callers
	 * compare or parse them; parsing a null or empty one with Integer.parseInt would throw
	 * NumberFormatException.
	 */
	public static class ChannelInfo extends BaseModel {

		/**
		 * cate_list, cat_id and tag_list are separate fields; nothing here keeps the list and the
		 * single id consistent.
		 */
		public List<String> cate_list;
		public String cat_id;
		public String com_num;
		public String com_point;
		public String id;
		/**
		 * The share fields and moments_share_title are independent strings, and none falls back to
		 * another when it is null.
		 */
		public String share_content;
		public String share_icon;
		public String share_title;
		public String share_url;
		public String title;
		public String summary;
		public List<String> tag_list;
		public String moments_share_title;
		public String contact_uid;
		/**
		 * Holds PlatfromList id/title pairs; the getter returns this same list object, so changes
		 * made through it stay in the bean.
		 */
		public List<PlatfromList> platfrom_list;
		public String is_first_point;
		public String is_favorite;
		public String logo;

		public String getCat_id() {
			return cat_id;
		}

		public List<String> getCate_list() {
			return cate_list;
		}

		public String getCom_num() {
			return com_num;
		}

		public String getCom_point() {
			return com_point;
		}

		public String getContact_uid() {
			return contact_uid;
		}

		public String getId() {
			return id;
		}

		public String getIs_favorite() {
			return is_favorite;
		}

		public String getIs_first_point() {
			return is_first_point;
		}

		public String getLogo() {
			return logo;
		}

		public String getMoments_share_title() {
			return moments_share_title;
		}

		public List<PlatfromList> getPlatfrom_list() {
			return platfrom_list;
		}

		public String getShare_content() {
			return share_content;
		}

		public String getShare_icon() {
			return share_icon;
		}

		public String getShare_title() {
			return share_title;
		}

		public String getShare_url() {
			return share_url;
		}

		public String getSummary() {
			return summary;
		}

		public List<String> getTag_list() {
			return tag_list;
		}

		public String getTitle() {
			return title;
		}

		public void setCat_id(String cat_id) {
			this.cat_id = cat_id;
		}

		public void setCate_list(List<String> cate_list) {
			this.cate_list = cate_list;
		}

		public void setCom_num(String com_num) {
			this.com_num = com_num;
		}

		public void setCom_point(String com_point) {
			this.com_point = com_point;
		}

		public void setContact_uid(String contact_uid) {
			this.contact_uid = contact_uid;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setIs_favorite(String is_favorite) {
			this.is_favorite = is_favorite;
		}

		public void setIs_first_point(String is_first_point) {
			this.is_first_point = is_first_point;
		}

		public void setLogo(String logo) {
			this.logo = logo;
		}

		public void setMoments_share_title(String moments_share_title) {
			this.moments_share_title = moments_share_title;
		}

		public void setPlatfrom_list(List<PlatfromList> platfrom_list) {
			this.platfrom_list = platfrom_list;
		}

		public void setShare_content(String share_content) {
			this.share_content = share_content;
		}

		public void setShare_icon(String share_icon) {
			this.share_icon = share_icon;
		}

		public void setShare_title(String share_title) {
			this.share_title = share_title;
		}

		public void setShare_url(String share_url) {
			this.share_url = share_url;
		}

		public void setSummary(String summary) {
			this.summary = summary;
		}

		public void setTag_list(List<String> tag_list) {
			this.tag_list = tag_list;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}

	/**
	 * One entry of agen_list; id and uid are two separate identifiers, and is_official is a string
	 * flag, not a boolean.
	 */
	public static class AgenList extends BaseModel {

		public String company;
		public String id;
		public String is_official;
		public String logo;
		public String title;
		public String uid;

		public String getCompany() {
			return company;
		}

		public String getId() {
			return id;
		}

		public String getIs_official() {
			return is_official;
		}

		public String getLogo() {
			return logo;
		}

		public String getTitle() {
			return title;
		}

		public String getUid() {
			return uid;
		}

		public void setCompany(String company) {
			this.company = company;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setIs_official(String is_official) {
			this.is_official = is_official;
		}

		public void setLogo(String logo) {
			this.logo = logo;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setUid(String uid) {
			this.uid = uid;
		}
	}

	/**
	 * Minimal id/title pair used only as the element type of ChannelInfo.platfrom_list in this
	 * file.
	 */
	public static class PlatfromList extends BaseModel {

		public String id;
		public String title;

		public String getId() {
			return id;
		}

		public String getTitle() {
			return title;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}
}
