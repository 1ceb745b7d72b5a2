package com.renrira.ssms;

/**
 * Binding variable ids. DataBinderMapperImpl.InnerBrLookup names each one.
 */
public class BR {
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int loading = 2;

  public static final int remark = 3;

  public static final int remarks = 4;
}
