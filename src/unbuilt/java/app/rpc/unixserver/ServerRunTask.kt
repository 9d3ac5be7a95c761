/*
 * ServerRunTask closes the frame session, handing it the writer job.
 */
package app.rpc.unixserver

class ServerRunTask(private val owner: FrameSession) : SessionTask {
  override suspend fun run() {
    owner.close(owner.writerJob)
  }
}
