/*
 * Abstract base for ad tasks, adding no members to AbstractTask.
 */
package com.lanmelor;

public abstract class BaseAdTask extends AbstractTask {
}
