package app.model;

/** 删除了一条点评。 */
public class MarkerKB {
}
