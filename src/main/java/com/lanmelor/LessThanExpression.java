/*
 * Evaluates both operands against the map and returns the negation of NumberComparisons.lessThan,
 * so true means the left value is not less than the right one.
 */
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
  public Object evaluate( Map<String, JSONObject> map )
  {
    Object leftValue = left.evaluate( map );
    if ( leftValue == null ) return null;


    // The right side is evaluated only once the left is non-null, and a null from either side
    // yields null.
    Object rightValue = right.evaluate( map );
    if ( rightValue == null ) return null;

    return !(Boolean) NumberComparisons.lessThan( leftValue, (Number) rightValue );
  }
}
