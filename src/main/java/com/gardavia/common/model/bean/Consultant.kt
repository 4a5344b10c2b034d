/*
 * Holds an agent's name, avatar and two nullable integer counts, all defaulting to null.
 */
package com.gardavia.common.model.bean

data class Consultant(
  var agentName: String? = null,
  var agentAvatar: String? = null,
  var serviceClient: Int? = null,
  var freeTakelook: Int? = null
)
