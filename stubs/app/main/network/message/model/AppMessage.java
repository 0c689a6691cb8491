package app.main.network.message.model;

/**
 * Stand-in for the reader SDK's message model: the result type of the pirated-ad request
 * (com.lanmelor.DeviceReportRequest). Its callers use it only as a type argument.
 */
public class AppMessage {
}
