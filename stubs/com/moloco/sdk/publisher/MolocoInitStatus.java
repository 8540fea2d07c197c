// Stand-in for the Moloco SDK's initialization status (com.moloco.sdk.publisher.MolocoInitStatus).
package com.moloco.sdk.publisher;

public class MolocoInitStatus {
}
