package com.lanmelor;

import java.util.Map;

import org.json.JSONObject;

public class LessThanExpression extends ConditionBase
{
  public LessThanExpression()
  {
    super( com.bytedance.adsdk.d.d.p.ox.GT_EQ );
  }

  @Override
  public Object dq( Map<String, JSONObject> map )
  {
    // Returns true when left is not less than right. Returns null if either operand is null.
    Object leftValue = left.dq( map );
    if ( leftValue == null ) return null;


    Object rightValue = right.dq( map );
    if ( rightValue == null ) return null;

    Object result = !(Boolean) NumberComparisons.lessThan( leftValue, (Number) rightValue );
    return result;
  }
}
