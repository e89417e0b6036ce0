package com.app.list.row.model.action;

/**
 * A row with its text at full size that does nothing on a tap.
 */
public class DefaultAction extends ItemAction {
}
