/*
 * Uploads either a project's user properties or one stored task result to the project endpoint,
 * and turns the outcome into a WorkManager Result. For a result, it reads the record from the
 * project Realm and detaches a copy. It zips the copy's JSON and gathers any file answers plus the
 * zip as multipart files. It then posts them along with the serialized RedCapResult. After a
 * successful post of a completed result, an async Realm transaction deletes the answers and their
 * files unless the task card is a DateLine. Both methods return failure on a null or unsuccessful
 * response.
 */
package org.telrizo.mycap.core.syncqueue

import android.app.Application

import androidx.work.ListenableWorker.Result

import io.realm.Realm

import java.io.File

import org.telrizo.mycap.data.MyCapOkHttp
import org.telrizo.mycap.data.PostParameters
import org.telrizo.mycap.data.PostRequest
import org.telrizo.mycap.data.resultDao
import org.telrizo.mycap.data.taskDao
import org.telrizo.mycap.data.corerealm.Project
import org.telrizo.mycap.data.projectrealm.config.Answer
import org.telrizo.mycap.data.reponse.PostRequestFile
import org.telrizo.mycap.data.reponse.ProjectPropertiesResponse
import org.telrizo.mycap.data.reponse.RedCapResult
import org.telrizo.mycap.data.reponse.ResultResponse
import org.telrizo.mycap.data.utils.FileResultValue
import org.telrizo.mycap.data.utils.Utils

import timber.log.Timber

class PayloadSyncer(
  private val applicationContext: Application,
  private val postRequest: PostRequest
) {

  fun syncProjectProperties( project: Project): Result {
    val postParameters =
      PostParameters(
        url = project.endpoint,
        action = "saveUserProperties",
        accessKey = project.accessKey
      )
    postParameters.participantCode = project.participantCode
    postParameters.projectCode = project.projectCode
    // The join date is sent with the date-time format and the zero date with the date-only format;
    // each is set only when the project holds a value.
    project.joinDate?.let {
      postParameters.joinDate = postParameters.simpleDateTimeFormat.format(it)
    }
    project.zeroDate ?.let {
      postParameters.zeroDate = postParameters.simpleDateFormat.format(it)
    }

    val response = postRequest.postRequest<ProjectPropertiesResponse>(postParameters)
    // A null response counts as failure, the same as success being false.
    return if (response != null && response.success) {
      Timber.d("Note from sync User properties %s", response.data.note)
      Result.success()
    } else Result.failure()
  }

  fun syncResult(
    projectRealm: Realm,
    project: Project,
    payloadId: String
  ): Result {
    // If no result matches payloadId, nothing is sent and the method falls through to the failure
    // at the end.
    val result = resultDao(projectRealm).getByIdentifier(payloadId)
    if (result != null) {
      // All upload work reads this unmanaged copy; the live record is touched again only in the
      // deletion transaction.
      val detachedResult = projectRealm.copyFromRealm(result)
      val redCapResult = RedCapResult(detachedResult)
      // The zip holds the full detached result, while the form field later carries the
      // RedCapResult conversion.
      val json =  MyCapOkHttp.gson.toJson(detachedResult)
      Timber.d("Redcap format %s", json)
      val zipFile = Utils.saveJsonAsZipFile(applicationContext, json,detachedResult.uuid)
      val postRequestFiles: MutableList<PostRequestFile> = mutableListOf()
      // Capture file saving data
      val fileElements: MutableList<Answer> = mutableListOf()
      detachedResult.answers?.let { answersList ->
        answersList.forEach { answer ->
          if (answer.answerFormat == "ORKFileResult") fileElements.add(answer)
        }
      }
      // Each file answer's jsonvalue is parsed into a FileResultValue; if the parse gives null,
      // that answer adds no file.
      fileElements.forEach { answer ->
        val fileValue = answer?.let {
          MyCapOkHttp.gson.fromJson(answer.jsonvalue, FileResultValue::class.java)
        }
        fileValue?.let {
          val file = File(fileValue.filepath)
          val filename = fileValue.filename
          val identifier = fileValue.parameterName
          val contentType = fileValue.contentType
          val postRequestFile = PostRequestFile(file, filename, identifier, contentType)
          postRequestFiles.add(postRequestFile)
        }
      }
      // This check runs after file answers are gathered, so a missing zip drops them and nothing
      // is posted.
      if (zipFile == null) {
        val exception = SyncException("Unable to create zip file")
        Timber.e(exception)
        return Result.failure()
      }
      // zip file is included in postRequestFiles
      val zipRequestFile = PostRequestFile(
        zipFile, "result.zip", "@MC-TASK-SERIALIZEDRESULT", "application/octet-stream"
      )
      postRequestFiles.add(zipRequestFile)

      val postParameters =
        PostParameters(
          url = project.endpoint,
          action = "saveResult",
          accessKey = project.accessKey
        )
      postParameters.projectCode = project.projectCode
      postParameters.participantCode = project.participantCode
      postParameters.result = MyCapOkHttp.gson.toJson(redCapResult)
      postParameters.postRequestFiles = postRequestFiles
      Timber.d("Sending Post request %s", postParameters);
      val response = postRequest.postRequest< ResultResponse>(postParameters)
      Timber.d("Post request response %s", response);
      // Only an explicit true succeeds; a null response or a false flag both fail.
      if(response?.success == true){
        if(detachedResult.completed == true ){
          // Synced answers and their files are removed locally, except for DateLine tasks
          projectRealm.executeTransactionAsync(Realm.Transaction { realm ->
            val realmResult = resultDao(realm).getByIdentifier(payloadId)
            realmResult?.apply {
              val task = taskDao(realm).getTaskByIdentifier(taskIdentifier)
              val isDateLine = task?.card?.type == ".DateLine"
              if(!isDateLine) {
                realmResult.answers?.forEach { answer ->
                    if(answer.answerFormat == "ORKFileResult"){
                      val fileValue =
                        MyCapOkHttp.gson.fromJson(answer.jsonvalue, FileResultValue::class.java)
                      fileValue?.let { fileValueNonNull ->
                        val fileObj = File(fileValueNonNull.filepath)
                        // The delete result is ignored, so a file that is already gone does not
                        // stop the answers from being removed.
                        fileObj.delete()
                      }
                    }
                  Timber.d("Deleting answer-----  %s", answer?.displayValue)
                }
                val installmentNumber = realmResult.answers?.size
                // Only the answers are deleted; the result record itself stays in the Realm.
                realmResult.answers?.deleteAllFromRealm()
                Timber.d("Deleting answer-----  %s", installmentNumber)
              }
            }
          });
        }
        // Success is returned without waiting for the async deletion to finish.
        return Result.success()
      }else {
        return Result.failure()
      }
    }
    return Result.failure()
  }
}
