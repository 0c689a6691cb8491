/*
 * Holds a string and a long read from the first two elements of an ASN.1 sequence, and orders
 * pairs by the string first and the long second. equals applies the same two comparisons as
 * compareTo, so two pairs are equal exactly when compareTo returns 0.
 */
package com.lanmelor;

import java.security.cert.CertificateParsingException;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Sequence;

/**
 * 名称与数值组合类
 * 由ASN.1序列解析得到，实现Comparable接口用于比较和排序
 */
public final class NameSerialPair implements Comparable {
 // 名称部分
 public final String issuer;
 // 数值部分
 public final long serialNumber;

 /**
  * 构造函数
  * 从ASN1编码中解析名称和数值
  * @param asn1Encodable ASN1编码对象，应为ASN1Sequence类型
  * @throws CertificateParsingException 当对象不是ASN1Sequence时抛出
  */
 public NameSerialPair(ASN1Encodable asn1Encodable) throws CertificateParsingException {
  // A non-sequence is rejected with a message ending in its class name; a null argument instead
  // fails on getClass() with NullPointerException.
  if (!(asn1Encodable instanceof ASN1Sequence)) {
   throw new CertificateParsingException(ByteStringUtil.combineToString(new byte[0], new byte[0]) + asn1Encodable.getClass().getName());
  } else {
   ASN1Sequence sequence = (ASN1Sequence) asn1Encodable;
   // Element 0 must be the string and element 1 the long; there is no length check, so a shorter
   // sequence makes getObjectAt fail.
   this.issuer = Asn1Reader.parseString(sequence.getObjectAt(0));
   this.serialNumber = Asn1Reader.parseLong(sequence.getObjectAt(1));
  }
 }

 /**
  * 比较当前对象与另一个NameSerialPair对象
  * @param other 另一个对象
  * @return 比较结果，先比较名称，再比较数值
  */
 public final int compareTo(Object other) {
  // A non-NameSerialPair argument throws ClassCastException. Example: ("a",5) against ("a",9) is
  // negative via Long.compare, while ("b",1) against ("a",9) is positive because the strings
  // already differ.
  NameSerialPair nameSerialPair = (NameSerialPair) other;
  int equalFlag = issuer.compareTo(nameSerialPair.issuer);
  if (equalFlag == 0) {
   equalFlag = Long.compare(this.serialNumber, nameSerialPair.serialNumber);
  }
  return equalFlag;
 }

 /**
  * 判断对象是否相等
  * @param obj 要比较的对象
  * @return 是否相等，与compareTo的比较规则一致
  */
 public final boolean equals(Object obj) {
  if (obj instanceof NameSerialPair) {
   NameSerialPair nameSerialPair = (NameSerialPair) obj;
   int equalFlag = issuer.compareTo(nameSerialPair.issuer);
   if (equalFlag == 0) {
    equalFlag = Long.compare(this.serialNumber, nameSerialPair.serialNumber);
   }
   if (equalFlag == 0) {
    return true;
   }
  }
  return false;
 }

 /**
  * 返回对象的字符串表示
  * @return 由名称、解码得到的分隔文本和数值拼接成的字符串
  */
 public final String toString() {
  StringDecoder codec = ByteStringUtil.codec;
  return this.issuer + codec.combineToString(new byte[0], new byte[0]) + this.serialNumber + codec.combineToString(new byte[0], new byte[0]);
 }
}
