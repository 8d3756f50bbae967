/*
 * Declares no members, so any class may implement it.
 */
package com.lanviren.taxi.passenger.app

interface PassengerState
