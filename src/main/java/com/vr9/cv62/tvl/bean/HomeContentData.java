package com.vr9.cv62.tvl.bean;

/**
 * One card of the home feed or of today's content: the fields of a history row, shown but not
 * stored.
 */
public class HomeContentData extends HistoryData {
}
