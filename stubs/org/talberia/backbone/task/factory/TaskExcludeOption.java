// Stand-in for the survey/step framework org.talberia.backbone: pages an active task can leave out.
package org.talberia.backbone.task.factory;

/** Options of the task factories. */
public enum TaskExcludeOption { INSTRUCTIONS, CONCLUSION }
