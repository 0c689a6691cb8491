/*
 * Byte status codes for a download task, plus checks on whether one status may follow another.
 * isValidTransition judges a requested change and isValidResponse an incoming response. Both
 * reject any negative current status.
 */
package com.lanmelor;

/**
 * 状态码
 */
public class StatusCodes {

	public static final byte INVOKE = -4;

	public static final byte PAUSE = -3;

	public static final byte DOWNLOAD = -2;

	public static final byte WAIT = -1;

	public static final byte IDLE = 0;

	public static final byte READY = 1;

	public static final byte PRE_DOWNLOAD = 2;

	public static final byte STARTED = 3;

	public static final byte CONNECTED = 4;

	public static final byte RETRY = 5;

	public static final byte ERROR = 6;

	public static final byte COMPLETED = 10;

	public static final byte REMOVED = 11;

	public static boolean isPositive(int status){
		return status > 0;
	}

	public static boolean isNegative(int status){
		return status < 0;
	}

	/**
	 *  current -> next
	 */
	public static boolean isValidTransition(int current, int next) {
		// Repeating a status is refused except for STARTED and RETRY; for example, current 3 with
		// next 3 skips this check and reaches the STARTED case, which allows 3.
		if (current != STARTED && current != RETRY && current == next) {
			return false;
		}
		if (isNegative(current)) {
			return false;
		}
		// From any code 1 to 6, a jump to COMPLETED or REMOVED is refused, for example
		// PRE_DOWNLOAD 2 to COMPLETED 10; IDLE, COMPLETED and REMOVED fall to default and allow
		// any different next.
		if (current >= READY && current <= ERROR && next >= COMPLETED && next <= REMOVED) {
			return false;
		}
		switch (current){
			case READY:
				return next != IDLE;
			case PRE_DOWNLOAD:
				return next != IDLE && next != READY && next != ERROR;
			case STARTED:
				return next != IDLE && next != READY && next != PRE_DOWNLOAD && next != ERROR;
			case RETRY:
				return next != READY && next != ERROR;
			case ERROR:
				return !(
						next == IDLE
								|| next == READY
				);
			default:
				return true;
		}
	}

	public static boolean isValidResponse(int current, int response){
		if (current != STARTED && current != RETRY && current == response) {
			return false;
		}
		if (isNegative(current)) {
			return false;
		}
		// DOWNLOAD and WAIT are accepted from any non-negative current; they can never equal it,
		// so the first check does not block them.
		if (response == DOWNLOAD) {
			return true;
		}
		if (response == WAIT) {
			return true;
		}
		switch (current){
			case IDLE:
				return response == COMPLETED;
			case READY:
				return response == ERROR;
			case PRE_DOWNLOAD:
			case STARTED:
				return (
					response == PAUSE
						|| response == STARTED
						|| response == RETRY
				);
			case RETRY:
			case ERROR:
				return (
					response == PRE_DOWNLOAD
						|| response == RETRY
				);
			case COMPLETED:
				return response == REMOVED;
			case REMOVED:
				return (
					response == INVOKE
						|| response == PAUSE
						|| response == READY
				);
			default:
				return false;
		}
	}

	public static boolean isFinished(BaseDownloadTask baseDownloadTask) {
		return baseDownloadTask.getStatus() == IDLE || baseDownloadTask.getStatus() == STARTED;
	}

}
