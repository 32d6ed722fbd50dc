/*
 * Three task lifecycle states; Task's constructor starts every instance in PENDINGStatus.
 */
package app.nativeads;

public enum TaskStatus {
    PENDINGStatus,
    RUNNINGStatus,
    FINISHEDStatus;

    private TaskStatus() {

    }
}
