// Stand-in for the survey framework org.talberia.backbone: the task record that TaskRecord$$Configuration maps.
package org.talberia.backbone.storage.database;

import java.util.Date;

/** One run of a task: when it started, completed and was uploaded. */
public class TaskRecord {
    int id;
    String taskId;
    Date started;
    Date completed;
    Date uploaded;

    public TaskRecord() {
    }
}
