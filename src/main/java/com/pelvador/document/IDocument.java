package com.pelvador.document;

/**
 * @see 调用h5互动文档接口的抽象
 */
public interface IDocument {
    enum DrawAction {
        ADD,
        MODIFY,
        DELETE
    }

    enum DrawType {
        PATH(1),
        NITE(2),
        RECT(3),
        CIRCLE(4),
        ARROW(5),
        TEXT(6),
        IMAGE(7),
        ISOSCELES_TRIANGLE(8),
        RIGHT_TRIANGLE(9),
        SINGLE_ARROW(11),
        DOUBLE_ARROW(12);

        public int mCode;

        DrawType(int code) {
            mCode = code;
        }

        public int getCode() {
            return mCode;
        }
    }

    enum Mode {
        WHITEBOARD,
        DOCUMENT
    }
    /**
     * 初始化
     * @param cid  互动模块父主键
     * @param opts 互动文档相关配置
     */
    void init(String cid, String opts);
    /**
     * 重置
     */
    void setSize(final int width, final int height);
    /**
     * 设置组件工作模式
     */
    void setMode(Mode mode);
    /**
     * 设置组件操作模式
     */
    void setDrawType(DrawType type);

    /**
     * 设置白板背景色
     */
    void setWhiteboardColor(int color);

    /**
     * 设置组件绘画操作行为
     */
    void setAction(DrawAction action);
    /**
     * 设置是否缓存互动文档数据
     */
    void setCacheable(boolean cacheable);

    /**
     * 设置是否可编辑文档数据
     */
    void setEditable(boolean editable);
    void clear();
    /**
     * 设置是否是回放模式
     * @param isVod
     */
    void setIsVod(boolean isVod);
    /**
     * 翻到上一页
     */
    void preSlide();
    /**
     * 翻到上一步
     */
    void preStep();
    /**
     * 翻到下一页
     */
    void nextSlide();
    /**
     * 翻到下一步
     */
    void nextStep();
    /**
     * 翻到某一页
     */
    void gotoSlide(int pageNum);
    /**
     * 翻到某一步
     */
    void gotoStep(int step);

    /**
     * 创建一个互动文档
     * @param data 链接、序列化文档、白板集合(Strig json格式)
     */
    public void createDocument(String data, String docId);

    /**
     * 创建一个互动白板
     * @param data  链接、序列化文档、白板集合(Strig json格式)
     */
    public void createBoard(String data);

    /**
     * 上传图片
     * @param data 图片
     */
    public void uploadImage(String data);

    /**
     * 设置画笔颜色和粗细
     * @param color 画笔颜色
     * @param strokeWidth 画笔粗细 10，20，40
     */
    public void setDrawOption(String color, int strokeWidth);

    /**
     * 发送涂鸦
     * @param code 涂鸦
     */
    public void doodle(String code);

    /**
     * 发送全部槽位的涂鸦
     * @param code 全部的涂鸦
     */
    public void setAllPageData(String code);

    /**
     * 设置文档地址
     */
    public void setDoc(String docUrl,String docID);

    /**
     * 计算时间线并返回时间线上所有槽位卡id列表
     */
    public void vodAllCids();

    /**
     * 计算时间线并返回时间线上所有槽位的观看情况
     */
    public void vodAllWatchStatus();

    /**
     * 传送文档数据
     * @param json vodAllCids、vodAllWatchStatus的返回数据
     */
    public void vodData(String json);

    /**
     * 更新当前时间，拖动进度条 vodData后调用
     */
    public void vodTime(double seconds);

}
