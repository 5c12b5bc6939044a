/*
 * Builds GridBagConstraints from short string codes for fill and anchor. Both methods overwrite
 * and return the single GridBagConstraints held by the instance, so each result is valid only
 * until the next call. GridBagLayout copies constraints when a component is added, so passing each
 * result straight to add keeps every component's values. setconstraints takes explicit insets,
 * while gcons resets insets and internal padding to zero.
 */
package app.zenreRa;

import java.awt.GridBagConstraints;
import java.awt.Insets;

public class buildconstraints {
	/**
	 * Shared, mutable object reused by every call; any field a call does not assign keeps the
	 * value left by the previous call.
	 */
	private GridBagConstraints constraints;

	public buildconstraints() {
		constraints = new GridBagConstraints();
	}

	/**
	 * Sets position, span, weight, fill, anchor and insets, but leaves ipadx and ipady as they
	 * are. A null fill or anchor throws NullPointerException from equals.
	 */
	public GridBagConstraints setconstraints(int gridx, int gridy,
			int gridwidth, int gridheight, double weightx, double weighty,
			String fill, String anchor, int top, int left, int bottom, int right) {
		constraints.gridx = gridx;
		constraints.gridy = gridy;
		constraints.gridwidth = gridwidth;
		constraints.gridheight = gridheight;
		constraints.weightx = weightx;
		constraints.weighty = weighty;
		// Fill codes are N for none, H for horizontal, V for vertical and B for both; any other
		// code falls back to NONE.
		if (fill.equals("N"))
			constraints.fill = constraints.NONE;
		else if (fill.equals("H"))
			constraints.fill = constraints.HORIZONTAL;
		else if (fill.equals("V"))
			constraints.fill = constraints.VERTICAL;
		else if (fill.equals("B"))
			constraints.fill = constraints.BOTH;
		else
			constraints.fill = constraints.NONE;

		// Anchor codes are initials of the constant names, such as NE for NORTHEAST, FLS for
		// FIRST_LINE_START and BBT for BELOW_BASELINE_TRAILING, and unknown codes give CENTER. N
		// means NORTH here but NONE for fill, and B means BASELINE here but BOTH for fill.
		if (anchor.equals("C"))
			constraints.anchor = constraints.CENTER;
		else if (anchor.equals("N"))
			constraints.anchor = constraints.NORTH;
		else if (anchor.equals("NE"))
			constraints.anchor = constraints.NORTHEAST;
		else if (anchor.equals("E"))
			constraints.anchor = constraints.EAST;
		else if (anchor.equals("SE"))
			constraints.anchor = constraints.SOUTHEAST;
		else if (anchor.equals("S"))
			constraints.anchor = constraints.SOUTH;
		else if (anchor.equals("SW"))
			constraints.anchor = constraints.SOUTHWEST;
		else if (anchor.equals("W"))
			constraints.anchor = constraints.WEST;
		else if (anchor.equals("NW"))
			constraints.anchor = constraints.NORTHWEST;
		else if (anchor.equals("PS"))
			constraints.anchor = constraints.PAGE_START;
		else if (anchor.equals("PE"))
			constraints.anchor = constraints.PAGE_END;
		else if (anchor.equals("LS"))
			constraints.anchor = constraints.LINE_START;
		else if (anchor.equals("LE"))
			constraints.anchor = constraints.LINE_END;
		else if (anchor.equals("FLS"))
			constraints.anchor = constraints.FIRST_LINE_START;
		else if (anchor.equals("FLE"))
			constraints.anchor = constraints.FIRST_LINE_END;
		else if (anchor.equals("LLS"))
			constraints.anchor = constraints.LAST_LINE_START;
		else if (anchor.equals("LLE"))
			constraints.anchor = constraints.LAST_LINE_END;
		else if (anchor.equals("AB"))
			constraints.anchor = constraints.ABOVE_BASELINE;
		else if (anchor.equals("ABL"))
			constraints.anchor = constraints.ABOVE_BASELINE_LEADING;
		else if (anchor.equals("ABT"))
			constraints.anchor = constraints.ABOVE_BASELINE_TRAILING;
		else if (anchor.equals("B"))
			constraints.anchor = constraints.BASELINE;
		else if (anchor.equals("BL"))
			constraints.anchor = constraints.BASELINE_LEADING;
		else if (anchor.equals("BT"))
			constraints.anchor = constraints.BASELINE_TRAILING;
		else if (anchor.equals("BB"))
			constraints.anchor = constraints.BELOW_BASELINE;
		else if (anchor.equals("BBL"))
			constraints.anchor = constraints.BELOW_BASELINE_LEADING;
		else if (anchor.equals("BBT"))
			constraints.anchor = constraints.BELOW_BASELINE_TRAILING;
		else
			constraints.anchor = constraints.CENTER;
		// The argument order matches java.awt.Insets (top, left, bottom, right), so 5, 10, 0, 0
		// adds 5 pixels above and 10 to the left.
		constraints.insets = new Insets(top, left, bottom, right);
		return constraints;
	}

	/**
	 * Like setconstraints but without insets. For example, gcons(0, 1, 2, 1, 1.0, 0.0, "H", "W")
	 * places a component at column 0, row 1, spanning two columns, stretched horizontally, getting
	 * extra width in proportion to weightx 1.0, and pinned to the west.
	 */
	public GridBagConstraints gcons(int gridx, int gridy, int gridwidth,
			int gridheight, double weightx, double weighty, String fill,
			String anchor) {
		constraints.gridx = gridx;
		constraints.gridy = gridy;
		constraints.gridwidth = gridwidth;
		constraints.gridheight = gridheight;
		constraints.weightx = weightx;
		constraints.weighty = weighty;
		// Fill codes are decoded exactly as in setconstraints.
		if (fill.equals("N"))
			constraints.fill = constraints.NONE;
		else if (fill.equals("H"))
			constraints.fill = constraints.HORIZONTAL;
		else if (fill.equals("V"))
			constraints.fill = constraints.VERTICAL;
		else if (fill.equals("B"))
			constraints.fill = constraints.BOTH;
		else
			constraints.fill = constraints.NONE;

		// Anchor codes are decoded exactly as in setconstraints, with CENTER for unknown codes.
		if (anchor.equals("C"))
			constraints.anchor = constraints.CENTER;
		else if (anchor.equals("N"))
			constraints.anchor = constraints.NORTH;
		else if (anchor.equals("NE"))
			constraints.anchor = constraints.NORTHEAST;
		else if (anchor.equals("E"))
			constraints.anchor = constraints.EAST;
		else if (anchor.equals("SE"))
			constraints.anchor = constraints.SOUTHEAST;
		else if (anchor.equals("S"))
			constraints.anchor = constraints.SOUTH;
		else if (anchor.equals("SW"))
			constraints.anchor = constraints.SOUTHWEST;
		else if (anchor.equals("W"))
			constraints.anchor = constraints.WEST;
		else if (anchor.equals("NW"))
			constraints.anchor = constraints.NORTHWEST;
		else if (anchor.equals("PS"))
			constraints.anchor = constraints.PAGE_START;
		else if (anchor.equals("PE"))
			constraints.anchor = constraints.PAGE_END;
		else if (anchor.equals("LS"))
			constraints.anchor = constraints.LINE_START;
		else if (anchor.equals("LE"))
			constraints.anchor = constraints.LINE_END;
		else if (anchor.equals("FLS"))
			constraints.anchor = constraints.FIRST_LINE_START;
		else if (anchor.equals("FLE"))
			constraints.anchor = constraints.FIRST_LINE_END;
		else if (anchor.equals("LLS"))
			constraints.anchor = constraints.LAST_LINE_START;
		else if (anchor.equals("LLE"))
			constraints.anchor = constraints.LAST_LINE_END;
		else if (anchor.equals("AB"))
			constraints.anchor = constraints.ABOVE_BASELINE;
		else if (anchor.equals("ABL"))
			constraints.anchor = constraints.ABOVE_BASELINE_LEADING;
		else if (anchor.equals("ABT"))
			constraints.anchor = constraints.ABOVE_BASELINE_TRAILING;
		else if (anchor.equals("B"))
			constraints.anchor = constraints.BASELINE;
		else if (anchor.equals("BL"))
			constraints.anchor = constraints.BASELINE_LEADING;
		else if (anchor.equals("BT"))
			constraints.anchor = constraints.BASELINE_TRAILING;
		else if (anchor.equals("BB"))
			constraints.anchor = constraints.BELOW_BASELINE;
		else if (anchor.equals("BBL"))
			constraints.anchor = constraints.BELOW_BASELINE_LEADING;
		else if (anchor.equals("BBT"))
			constraints.anchor = constraints.BELOW_BASELINE_TRAILING;
		else
			constraints.anchor = constraints.CENTER;
		// Insets and padding are reset explicitly because the shared object may still carry insets
		// from an earlier setconstraints call.
		constraints.insets = new Insets(0, 0, 0, 0);
		constraints.ipadx = 0;
		constraints.ipady = 0;
		return constraints;
	}
}
