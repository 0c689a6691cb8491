package com.lanmelor;

/**
 * 形状路径提供器，实现ChainFactory接口，用于创建形状路径对象
 */
public class ShapePathProvider implements ChainFactory {
 // 形状名称
 public final String name;
 // 形状索引
 public final int index;
 // 形状模型
 public final ShapeModel model;

 /**
  * 构造函数
  * @param name 形状名称
  * @param index 形状索引
  * @param model 形状模型
  */
 public ShapePathProvider(String name, int index, ShapeModel model) {
  this.name = name;
  this.index = index;
  this.model = model;
 }

 /**
  * 创建路径对象
  * @param animationContext 动画上下文
  * @param baseLayer 基础层
  * @return 路径对象
  */
 @Override
 public ChainHandler2 createPath(AnimationContext animationContext, BaseDrawable baseLayer) {
  return new ShapePathImpl(animationContext, baseLayer, this);
 }

 /**
  * 返回对象的字符串表示
  * @return 包含形状名称和索引的字符串
  */
 @Override
 public String toString() {
  StringBuilder builder = StringUtils3.newBuilder("ShapePath{name=").append(this.name);
  builder.append(", index=").append(this.index).append('}');
  return builder.toString();
 }
}
