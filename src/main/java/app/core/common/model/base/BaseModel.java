package app.core.common.model.base;

import java.io.Serializable;

/**
 * 数据实体的基类（可序列化，用于 Intent 传递）。
 */
public class BaseModel implements Serializable {
}
