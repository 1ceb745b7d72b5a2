package com.renrira.ssms;

/**
 * Binding variable ids. These must match the keys in DataBinderMapperImpl.InnerBrLookup.
 */
public class BR {
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int loading = 2;

  public static final int remark = 3;

  public static final int remarks = 4;
}
