/*
 * Record of a level, position, name and remark. All four come from the constructor, and only
 * remark has a setter, though every field is public.
 */
package app.model;

public class RankedEntry {
    public int level;
    public int position;
    public String name;
    public String remark;

    /**
     * The two int arguments come first, level before position; swapping them still compiles, so
     * the error would go unnoticed.
     */
    public RankedEntry(int level, int position, String name, String remark) {
        this.level = level;
        this.position = position;
        this.name = name;
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }

    public int getPosition() {
        return position;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
