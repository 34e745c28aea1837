/*
 * Captures, in one object, the visibility flags, preferred heights and divider positions of the
 * frame's side and corner regions, plus the widths of the west, east and middle columns. Every
 * value is set once by the constructor and only read back through the getters; nothing in the
 * class changes a field afterwards. toString dumps all 22 values for inspection.
 */
package com.fensanix.skeleton.swing;

/**
 * Holds a snapshot of the different frame layout settings.
 */
public class FrameLayoutSnapshot
{
	/**
	 * The north-west and north-east regions carry only a visibility flag and a preferred height;
	 * the other regions also store a divider position.
	 */
	private boolean nwVisible;
	private int nwPreferredHeight;
	private boolean wVisible;
	private int wDividerPosition;
	private int wPreferredHeight;
	private boolean swVisible;
	private int swDividerPosition;
	private int swPreferredHeight;
	private boolean neVisible;
	private int nePreferredHeight;
	private boolean eVisible;
	private int eDividerPosition;
	private int ePreferredHeight;
	private boolean seVisible;
	private int seDividerPosition;
	private int sePreferredHeight;
	/**
	 * Column widths are stored as given; no check ties the three widths to each other or to a
	 * total frame width.
	 */
	private int wColumnWidth;
	private int eColumnWidth;
	private int middleColumnWidth;
	/**
	 * The south group comes last in both the field list and the constructor's parameter list,
	 * after the column widths.
	 */
	private boolean sVisible;
	private int sDividerPosition;
	private int sPreferredHeight;


	/**
	 * Takes all 22 values positionally and stores them without validation, so zero or negative
	 * numbers pass through unchanged. Many neighbouring parameters share the int type, so swapping
	 * two of them, such as wDividerPosition and wPreferredHeight, still compiles and silently
	 * stores the wrong values; callers must follow the declared order exactly.
	 */
	public FrameLayoutSnapshot(
			boolean nwVisible, int nwPreferredHeight,
			boolean wVisible, int wDividerPosition, int wPreferredHeight,
			boolean swVisible, int swDividerPosition, int swPreferredHeight,
			boolean neVisible, int nePreferredHeight,
			boolean eVisible, int eDividerPosition, int ePreferredHeight,
			boolean seVisible, int seDividerPosition, int sePreferredHeight,
			int wColumnWidth, int eColumnWidth, int middleColumnWidth,
			boolean sVisible, int sDividerPosition, int sPreferredHeight )
	{
		this.nwVisible=nwVisible;
		this.nwPreferredHeight=nwPreferredHeight;
		this.wVisible=wVisible;
		this.wDividerPosition=wDividerPosition;
		this.wPreferredHeight=wPreferredHeight;
		this.swVisible=swVisible;
		this.swDividerPosition=swDividerPosition;
		this.swPreferredHeight=swPreferredHeight;
		this.neVisible=neVisible;
		this.nePreferredHeight=nePreferredHeight;
		this.eVisible=eVisible;
		this.eDividerPosition=eDividerPosition;
		this.ePreferredHeight=ePreferredHeight;
		this.seVisible=seVisible;
		this.seDividerPosition=seDividerPosition;
		this.sePreferredHeight=sePreferredHeight;
		this.wColumnWidth=wColumnWidth;
		this.eColumnWidth=eColumnWidth;
		this.middleColumnWidth=middleColumnWidth;
		this.sVisible=sVisible;
		this.sDividerPosition=sDividerPosition;
		this.sPreferredHeight=sPreferredHeight;
	}


	/**
	 * @return Returns the eColumnWidth.
	 */
	public final int getEColumnWidth() {
		// Each getter returns the primitive field directly, so a caller can read the snapshot but
		// not change it.
		return eColumnWidth;
	}
	/**
	 * @return Returns the eDividerPosition.
	 */
	public final int getEDividerPosition() {
		return eDividerPosition;
	}
	/**
	 * @return Returns the eVisible.
	 */
	public final boolean isEVisible() {
		return eVisible;
	}
	/**
	 * @return Returns the neVisible.
	 */
	public final boolean isNEVisible() {
		return neVisible;
	}
	/**
	 * @return Returns the nwVisible.
	 */
	public final boolean isNWVisible() {
		return nwVisible;
	}
	/**
	 * @return Returns the seVisible.
	 */
	public final boolean isSEVisible() {
		return seVisible;
	}
	/**
	 * @return Returns the sVisible.
	 */
	public final boolean isSVisible() {
		return sVisible;
	}
	/**
	 * @return Returns the swVisible.
	 */
	public final boolean isSWVisible() {
		return swVisible;
	}
	/**
	 * @return Returns the wVisible.
	 */
	public final boolean isWVisible() {
		return wVisible;
	}
	/**
	 * @return Returns the sDividerPosition.
	 */
	public final int getSDividerPosition() {
		return sDividerPosition;
	}
	/**
	 * @return Returns the seDividerPosition.
	 */
	public final int getSEDividerPosition() {
		return seDividerPosition;
	}
	/**
	 * @return Returns the swDividerPosition.
	 */
	public final int getSWDividerPosition() {
		return swDividerPosition;
	}
	/**
	 * @return Returns the wColumnWidth.
	 */
	public final int getWColumnWidth() {
		return wColumnWidth;
	}
	/**
	 * @return Returns the wDividerPosition.
	 */
	public final int getWDividerPosition() {
		return wDividerPosition;
	}
	/**
	 * Produces one line per field, in constructor order, between "FrameLayoutSnapshot <" and ">",
	 * labelling each value with its getter's name minus any get prefix; for example nwVisible set
	 * to true gives the line "isNWVisible: true".
	 */
	public String toString() {
		return "FrameLayoutSnapshot < \nisNWVisible: "+nwVisible+
			"\nNWPreferredHeight: "+nwPreferredHeight+
			"\nisWVisible: "+wVisible+
			"\nWDividerPosition: "+wDividerPosition+
			"\nWPreferredHeight: "+wPreferredHeight+
			"\nisSWVisible: "+swVisible+
			"\nSWDividerPosition: "+swDividerPosition+
			"\nSWPreferredHeight: "+swPreferredHeight+
			"\nisNEVisible: "+neVisible+
			"\nNEPreferredHeight: "+nePreferredHeight+
			"\nisEVisible: "+eVisible+
			"\nEDividerPosition: "+eDividerPosition+
			"\nEPreferredHeight: "+ePreferredHeight+
			"\nisSEVisible: "+seVisible+
			"\nSEDividerPosition: "+seDividerPosition+
			"\nSEPreferredHeight: "+sePreferredHeight+
			"\nWColumnWidth: "+wColumnWidth+
			"\nEColumnWidth: "+eColumnWidth+
			"\nMiddleColumnWidth: "+middleColumnWidth+
			"\nisSVisible: "+sVisible+
			"\nSDividerPosition: "+sDividerPosition+
			"\nSPreferredHeight: "+sPreferredHeight+"\n>";
	}
	/**
	 * @return Returns the ePreferredHeight.
	 */
	public final int getEPreferredHeight() {
		return ePreferredHeight;
	}
	/**
	 * @return Returns the nePreferredHeight.
	 */
	public final int getNEPreferredHeight() {
		return nePreferredHeight;
	}
	/**
	 * @return Returns the nwPreferredHeight.
	 */
	public final int getNWPreferredHeight() {
		return nwPreferredHeight;
	}
	/**
	 * @return Returns the sePreferredHeight.
	 */
	public final int getSEPreferredHeight() {
		return sePreferredHeight;
	}
	/**
	 * @return Returns the sPreferredHeight.
	 */
	public final int getSPreferredHeight() {
		return sPreferredHeight;
	}
	/**
	 * @return Returns the swPreferredHeight.
	 */
	public final int getSWPreferredHeight() {
		return swPreferredHeight;
	}
	/**
	 * @return Returns the wPreferredHeight.
	 */
	public final int getWPreferredHeight() {
		return wPreferredHeight;
	}

	/**
	 * @return Returns the middleColumnWidth.
	 */
	public final int getMiddleColumnWidth() {
		return middleColumnWidth;
	}
}
